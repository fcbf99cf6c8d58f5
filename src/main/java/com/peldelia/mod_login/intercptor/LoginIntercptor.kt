/*
 * Gates three routes behind login in ARouter: navigation to them continues only when
 * SpUser.checkLogin() is true, otherwise it is cancelled and the login choice screen is opened
 * instead, and every other path passes through unchanged.
 */
package com.peldelia.mod_login.intercptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.norsanor.commonmodule.sp.user.SpUser
import com.lanrotro.basicmodule.router.RouterHelper

class LoginIntercptor : IInterceptor {
    override fun init(context: Context?) {

    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        when (postcard?.path) {
            "/my/MyNoticeActivity", "/my/VipCodeActivity",
            "/vip/VipCenterActivity" -> {
                if (SpUser.checkLogin()) {
                    callback?.onContinue(postcard)
                } else {
                    // The interrupt is signalled with no exception attached before the login
                    // screen is opened.
                    callback?.onInterrupt(null)
                    RouterHelper.startWithGreenChannel("/login/LoginChoiceActivity")
                }
            }
            else -> {
                callback?.onContinue(postcard)
            }
        }
    }
}
