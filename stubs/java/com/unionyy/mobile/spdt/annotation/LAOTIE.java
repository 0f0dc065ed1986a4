// Stand-in for the host's LAOTIE build flavor of Spdt.
package com.unionyy.mobile.spdt.annotation;

public class LAOTIE implements SpdtFlavor {
}
