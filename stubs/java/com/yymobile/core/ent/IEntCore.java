// Stand-in for the host's ent core, which sends a protocol message to the server.
package com.yymobile.core.ent;

import com.yymobile.core.ent.protos.IEntProtocol;

public interface IEntCore {
    void send(IEntProtocol req);
}
