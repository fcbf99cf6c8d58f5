/*
 * Holds the WeChat Pay app ID, exposed to Java as a mutable static field.
 */
package com.elletra.mod_vip.wechat

object PayConfig {

    @JvmField
    var WECHAT_PAY_APP_ID = "YOUR_WECHAT_PAY_APP_ID"

}
