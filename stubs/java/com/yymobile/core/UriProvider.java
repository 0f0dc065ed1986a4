// Stand-in for the host's web page addresses.
package com.yymobile.core;

public class UriProvider {
    public static final String CONTACT_US_URL = "https://web.platform.example/contactUs.html";
    public static final String MOBILE_LIVE_SET_MOBILE_LIVE_LIANMAI_PERMISSIONS = "https://web.platform.example/mobileLive/lianmaiPermissions.html";
}
