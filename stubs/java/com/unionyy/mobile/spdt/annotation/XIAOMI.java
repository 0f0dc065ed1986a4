// Stand-in for the host's XIAOMI build flavor of Spdt.
package com.unionyy.mobile.spdt.annotation;

public class XIAOMI implements SpdtFlavor {
}
