// Stand-in for the host's message core: the query goes to the stand-in server.
package com.yymobile.core.sharpgirl;

import com.yymobile.core.ent.EntServer;

public class SharpGirlCoreImpl implements ISharpGirlCore {
    @Override
    public void queryNewMessageCount() {
        EntServer.query("ISharpGirlCore.queryNewMessageCount");
    }
}
