// Stand-in for the host's servers, which this project has not got. It records every request that a
// core sends, as its type and body (an ent request's marshalled bytes, or a host core query's
// arguments), and answers only the request types that a test or the host example registered a
// reply for; any other request stays unanswered.
package com.yymobile.core.ent;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EntServer {
    /** A message and its type. */
    public static final class Message {
        public final String type;
        public final Object body;

        Message(String type, Object body) {
            this.type = type;
            this.body = body;
        }
    }

    private static final Map<String, Object> REPLIES = new HashMap<>();
    private static final List<Message> REQUESTS = new ArrayList<>();

    private EntServer() {
    }

    /** Answers each later request of type (reqMax, reqMin) with the reply type and body given. */
    public static synchronized void reply(Uint32 reqMax, Uint32 reqMin, Uint32 rspMax, Uint32 rspMin, byte[] body) {
        REPLIES.put(reqMax + "/" + reqMin, new Message(rspMax + "/" + rspMin, body));
    }

    /** Answers each later host core query of the given type with the reply given. */
    public static synchronized void reply(String type, Object reply) {
        REPLIES.put(type, reply);
    }

    /** Records a host core's query; the reply registered for its type, or null. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T query(String type, Object... args) {
        REQUESTS.add(new Message(type, args));
        return (T) REPLIES.get(type);
    }

    public static synchronized List<Message> requests() {
        return new ArrayList<>(REQUESTS);
    }

    public static synchronized void reset() {
        REPLIES.clear();
        REQUESTS.clear();
    }

    /** Records the request, marshalled by its own toString; returns the reply registered for its type, or null. */
    public static synchronized Message send(IEntProtocol req) {
        ByteString bs = new ByteString();
        req.toString(bs);
        String type = ProtosMapper.key(req);
        REQUESTS.add(new Message(type, bs.getBytes()));
        return (Message) REPLIES.get(type);
    }

    /** Unmarshals a reply, by its own unString, into the class that ProtosMapper holds for its type. */
    public static <T extends IEntProtocol> T read(Message reply, Class<T> rspClass) {
        Class<? extends IEntProtocol> cls = ProtosMapper.get(reply.type);
        if (cls == null || !rspClass.isAssignableFrom(cls)) {
            throw new IllegalStateException("no " + rspClass.getName() + " of type " + reply.type);
        }
        T rsp = rspClass.cast(ProtosMapper.newProto(cls));
        ByteString bs = new ByteString();
        bs.setBytes((byte[]) reply.body);
        rsp.unString(bs);
        return rsp;
    }
}
