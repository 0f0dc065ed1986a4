// Stand-in for the host protocol library's unsigned 64-bit value.
package com.yy.mobile.yyprotocol.core;

public class Uint64 {
    private final long value;

    public Uint64(long value) {
        this.value = value;
    }

    public static Uint64 toUInt(long value) {
        return new Uint64(value);
    }

    public long longValue() {
        return value;
    }
}
