// Stand-in for the host protocol library's writer: little-endian ints, one-byte booleans,
// strings as a 16-bit length and UTF-8 bytes. Unpack reads the same layout.
package com.yy.mobile.yyprotocol.core;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Pack {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public Pack push(int value) {
        for (int i = 0; i < 4; i++) {
            out.write(value >>> (8 * i));
        }
        return this;
    }

    public Pack push(boolean value) {
        out.write(value ? 1 : 0);
        return this;
    }

    public Pack push(Uint32 value) {
        return push(value.intValue());
    }

    public Pack push(Uint64 value) {
        return push((int) value.longValue()).push((int) (value.longValue() >>> 32));
    }

    public Pack push(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(bytes.length);
        out.write(bytes.length >>> 8);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }
}
