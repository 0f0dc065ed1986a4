// Stand-in for the host protocol library's byte holder that a message is marshalled into and read from.
package com.yy.mobile.yyprotocol.core;

public class ByteString {
    private byte[] bytes;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
