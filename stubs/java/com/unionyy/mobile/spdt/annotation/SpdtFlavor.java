// Stand-in for the host's build-flavor type of Spdt.
package com.unionyy.mobile.spdt.annotation;

public interface SpdtFlavor {
}
