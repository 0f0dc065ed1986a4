// Stand-in for the host protocol library's container writers: a count, then each entry.
package com.yy.mobile.yyprotocol.core;

import java.util.Collection;
import java.util.Map;

public class MarshalContainer {
    public static void marshalMapStringString(Pack pack, Map<String, String> map) {
        pack.push(map.size());
        for (Map.Entry<String, String> e : map.entrySet()) {
            pack.push(e.getKey()).push(e.getValue());
        }
    }

    public static void marshalMapUint32String(Pack pack, Map<Uint32, String> map) {
        pack.push(map.size());
        for (Map.Entry<Uint32, String> e : map.entrySet()) {
            pack.push(e.getKey()).push(e.getValue());
        }
    }

    public static void marshalColMapStringString(Pack pack, Collection<? extends Map<String, String>> maps) {
        pack.push(maps.size());
        for (Map<String, String> map : maps) {
            marshalMapStringString(pack, map);
        }
    }

    public static void marshalColMapUint32String(Pack pack, Collection<? extends Map<Uint32, String>> maps) {
        pack.push(maps.size());
        for (Map<Uint32, String> map : maps) {
            marshalMapUint32String(pack, map);
        }
    }
}
