// Stand-in for the host's message core interface.
package com.yymobile.core.sharpgirl;

public interface ISharpGirlCore {
    void queryNewMessageCount();
}
