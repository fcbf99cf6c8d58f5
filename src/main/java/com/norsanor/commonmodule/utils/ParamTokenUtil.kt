/*
 * Adds the saved user's user_id and token to the caller's map, overwriting any entries under those
 * keys, then returns ParamUtil.sign of it. When nobody is logged in, both values come from a
 * default UserInfoBean.
 */
package com.norsanor.commonmodule.utils

import com.lanrotro.basicmodule.utils.ParamUtil
import com.norsanor.commonmodule.sp.user.SpUser

/**
 * 带 token 的接口签名
 */
object ParamTokenUtil {

    /**
     * 加入当前用户的 user_id、token，再按 ParamUtil.sign 签名
     */
    fun signToken(map: HashMap<String, Any>): HashMap<String, Any> {
        val userInfo = SpUser.userInfo
        map["user_id"] = userInfo.user_id
        map["token"] = userInfo.token
        return ParamUtil.sign(map)
    }
}
