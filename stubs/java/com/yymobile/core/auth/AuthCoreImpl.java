// Stand-in for the host's account core: an account's token is asked of the stand-in server.
package com.yymobile.core.auth;

import com.yymobile.core.ent.EntServer;

public class AuthCoreImpl implements IAuthCore {
    @Override
    public String getMiToken(long uid) {
        return EntServer.query("IAuthCore.getMiToken", uid);
    }

    @Override
    public String getSugToken(long uid) {
        return EntServer.query("IAuthCore.getSugToken", uid);
    }
}
