/*
 * Keeps the logged-in user as one Gson JSON string in private preferences. saveUserInfo writes the
 * string, and userInfo parses it back on every read. checkLogin judges a login from one such
 * parsed copy, and clearUserInfo removes the key so later reads fall back to an empty
 * UserInfoBean.
 */
package com.norsanor.commonmodule.sp.user

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.entity.UserInfoBean

/**
 * 登录用户信息，以 JSON 存在 SharedPreferences
 */
object SpUser {

    private const val SP_NAME = "sp_user"
    private const val KEY_USER_INFO = "key_user_info"

    private val sp: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * 每次读取都从存储解析一份新的对象，修改它不会保存；未登录时为 UserInfoBean()
     */
    val userInfo: UserInfoBean
        get() {
            val json = sp.getString(KEY_USER_INFO, null)
            // Covers a missing key (null) as well as a stored empty string, so Gson is never asked
            // to parse nothing.
            if (TextUtils.isEmpty(json)) {
                return UserInfoBean()
            }
            return Gson().fromJson(json, UserInfoBean::class.java)
        }

    fun saveUserInfo(info: UserInfoBean) {
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a userInfo read right after this call already sees the new JSON.
        sp.edit().putString(KEY_USER_INFO, Gson().toJson(info)).apply()
    }

    /**
     * 已登录：is_login 且 token 不为空
     */
    fun checkLogin(): Boolean {
        val info = userInfo
        return info.is_login && !TextUtils.isEmpty(info.token)
    }

    fun clearUserInfo() {
        sp.edit().remove(KEY_USER_INFO).apply()
    }
}
