// Stand-in for the host's live constants: the host name of each live server id, which the host
// has from its configuration, is asked of the stand-in server.
package com.yymobile.core;

import com.yymobile.core.ent.EntServer;

public class LivingCoreConstant {
    public static String getServ(int serverId) {
        return EntServer.query("LivingCoreConstant.getServ", serverId);
    }
}
