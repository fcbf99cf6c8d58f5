/* Stand-in for the Umeng share / third-party sign-in SDK (a sign-in service): not the real SDK.
 * The platforms the app names. */
package com.umeng.socialize.bean;

/**
 * The SDK lists many more platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    SINA
}
