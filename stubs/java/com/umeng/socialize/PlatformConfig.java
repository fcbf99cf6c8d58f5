/* Stand-in for the Umeng share / third-party sign-in SDK (a sign-in service): not the real SDK.
 * The platforms' keys are accepted and not used: no platform app is ever reached. */
package com.umeng.socialize;

public final class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
