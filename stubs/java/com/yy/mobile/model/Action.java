// Stand-in for the host's store action; R is what its processor answers.
package com.yy.mobile.model;

public interface Action<R> {
}
