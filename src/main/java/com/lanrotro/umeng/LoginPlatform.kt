package com.lanrotro.umeng

/**
 * @ClassName LoginPlatform.kt
 * @Description 登录平台
 */
enum class LoginPlatform {
    /**
     * The manager logs in through WeChat for any value other than QQ and SINA.
     */
    WECHAT,//微信登录
    QQ,//qq登录
    SINA//新浪微博登录
}
