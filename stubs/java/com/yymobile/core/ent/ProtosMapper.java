// Stand-in for the host's ent protocol registry: maps a message's (max, min) type to its class.
package com.yymobile.core.ent;

import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.HashMap;
import java.util.Map;

public class ProtosMapper {
    private static final Map<String, Class<? extends IEntProtocol>> TYPES = new HashMap<>();

    @SafeVarargs
    public static synchronized void add(Class<? extends IEntProtocol>... classes) {
        for (Class<? extends IEntProtocol> cls : classes) {
            IEntProtocol proto = newProto(cls);
            TYPES.put(key(proto), cls);
        }
    }

    static synchronized Class<? extends IEntProtocol> get(String key) {
        return TYPES.get(key);
    }

    static String key(IEntProtocol proto) {
        return proto.getMaxType() + "/" + proto.getMinType();
    }

    static <T extends IEntProtocol> T newProto(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName(), e);
        }
    }
}
