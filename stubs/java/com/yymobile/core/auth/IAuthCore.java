// Stand-in for the host's account core interface: the signed-in account's tokens.
package com.yymobile.core.auth;

public interface IAuthCore {
    String getMiToken(long uid);

    String getSugToken(long uid);
}
