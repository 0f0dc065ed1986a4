// Stand-in for the host's Darts entry: how a registered core implementation is obtained.
package com.yy.android.sniper.api.darts;

public class Darts {
    public interface InnerClass {
        Object getImplInstance();
    }

    private final InnerClass inner;

    public Darts(boolean singleton, InnerClass inner) {
        this.inner = inner;
    }

    public Object getImplInstance() {
        return inner.getImplInstance();
    }
}
