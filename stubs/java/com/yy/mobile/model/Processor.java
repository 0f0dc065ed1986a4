// Stand-in for the host's store processor: answers one action class.
package com.yy.mobile.model;

public interface Processor<A, R> {
    Class<A> getActionClass();

    R process(A action);
}
