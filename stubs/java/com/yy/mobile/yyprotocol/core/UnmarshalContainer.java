// Stand-in for the host protocol library's container readers: they fill the given collection in place.
package com.yy.mobile.yyprotocol.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class UnmarshalContainer {
    public static void unmarshalMapStringString(Unpack unpack, Map<String, String> map) {
        for (int n = unpack.popInt(); n > 0; n--) {
            map.put(unpack.popString(), unpack.popString());
        }
    }

    public static void unmarshalMapUint32String(Unpack unpack, Map<Uint32, String> map) {
        for (int n = unpack.popInt(); n > 0; n--) {
            map.put(unpack.popUint32(), unpack.popString());
        }
    }

    public static void unmarshalColMapStringString(Unpack unpack, Collection<Map<String, String>> maps) {
        for (int n = unpack.popInt(); n > 0; n--) {
            Map<String, String> map = new HashMap<>();
            unmarshalMapStringString(unpack, map);
            maps.add(map);
        }
    }

    public static void unmarshalColMapUint32String(Unpack unpack, Collection<Map<Uint32, String>> maps) {
        for (int n = unpack.popInt(); n > 0; n--) {
            Map<Uint32, String> map = new HashMap<>();
            unmarshalMapUint32String(unpack, map);
            maps.add(map);
        }
    }
}
