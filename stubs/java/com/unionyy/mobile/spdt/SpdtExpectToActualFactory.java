// Stand-in for the host's Spdt factory of a flavor's implementation.
package com.unionyy.mobile.spdt;

public interface SpdtExpectToActualFactory<T> {
    T create();
}
