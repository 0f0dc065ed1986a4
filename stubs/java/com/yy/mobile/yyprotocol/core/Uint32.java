// Stand-in for the host protocol library's unsigned 32-bit value; equal by value, so it serves as a map key.
package com.yy.mobile.yyprotocol.core;

public class Uint32 {
    private final int value;

    public Uint32(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uint32 && ((Uint32) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Long.toString(value & 0xFFFFFFFFL);
    }
}
