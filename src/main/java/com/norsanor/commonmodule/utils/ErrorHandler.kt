/*
 * Bridges request failures to login state and to the UI. A view model passes the ResponseThrowable
 * and its showMsg LiveData. A 401 empties SpUser, so checkLogin turns false, and
 * LoginStatusEvent(false) tells listeners; the message then reaches whoever observes showMsg.
 */
package com.norsanor.commonmodule.utils

import androidx.lifecycle.MutableLiveData
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import com.norsanor.commonmodule.sp.user.SpUser

/**
 * 请求错误处理
 */
object ErrorHandler {

    /** 服务器 ret：token 失效 / 未登录 */
    private const val CODE_TOKEN_INVALID = 401

    /**
     * token 失效时清除用户信息并发出 LoginStatusEvent(false)；任何情况都把错误信息交给 showMsg。
     * 需在主线程调用。
     */
    fun errorClearUser(e: ResponseThrowable, showMsg: MutableLiveData<String>) {
        if (e.code == CODE_TOKEN_INVALID) {
            // Cleared before the event is posted, so listeners that read SpUser in response
            // already see the logged-out state.
            SpUser.clearUserInfo()
            EventBusHelper.post(LoginStatusEvent(false))
        }
        showMsg.value = e.message
    }
}
