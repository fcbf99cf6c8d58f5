package com.peldelia.mod_login.http

/**
 * 登录相关接口路径，与 MineAPI 相同，均从域名根路径起，由 s 参数区分接口
 */
object LoginAPI {
    /**
     * 发送短信验证码
     */
    const val SEND_SMS_CODE = "/?s=V1.Login.SendSms"

    /**
     * 验证码登录
     */
    const val LOGIN_BY_CODE = "/?s=V1.Login.LoginByCode"

    /**
     * 绑定手机号
     */
    const val BIND_PHONE = "/?s=V1.Login.BindPhone"

    /**
     * 第三方登录
     */
    const val THREE_LOGIN = "/?s=V1.Login.ThreeLogin"
}
