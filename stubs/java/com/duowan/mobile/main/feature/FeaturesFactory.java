// Stand-in for the host's feature-flag factory, which makes the flag objects of the registered feature maps.
package com.duowan.mobile.main.feature;

public class FeaturesFactory {
}
