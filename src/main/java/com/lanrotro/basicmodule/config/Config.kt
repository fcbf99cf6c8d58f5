/*
 * Gathers app-wide constants in one singleton: the log tag, the code resend interval, keys for
 * third-party SDKs and a base URL with a default host.
 */
package com.lanrotro.basicmodule.config

object Config {

    val isDebug: Boolean = false

    const val APP_TAG = "对鸭"

    /**
     * This is 1000 ms times 60, so 60,000 ms or one minute; the L suffix keeps the product a Long.
     */
    const val RESEND_TIME_MAX = 1000L * 60

    //友盟相关
    const val UMENG_ID = "YOUR_UMENG_APP_KEY"
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"

    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    const val QQ_APP_KEY = "YOUR_QQ_APP_KEY"

    //友盟推送相关
    const val UMNEG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"

    //bugly
    const val BUGLY_ID = "YOUR_BUGLY_APP_ID"

    //sign
    const val SIGN = "YOUR_SIGN_KEY"

    /**
     * 接口地址（主机根路径，以 / 结尾）。系统属性 app.baseUrl 可替换它，每次读取时取当前值。
     */
    val BASE_URL: String
        get() = System.getProperty("app.baseUrl") ?: "http://app-host.example/"

}
