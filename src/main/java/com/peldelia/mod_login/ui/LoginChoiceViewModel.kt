/*
 * Turns a finished third-party authorisation into the server's login call. threeLogin maps the
 * platform to a numeric type, adds openid, nickname and avatar from the entity, and signs and
 * sends the map. The returned user is published on threeLoginResult for LoginChoiceActivity to act
 * on.
 */
package com.peldelia.mod_login.ui

import androidx.lifecycle.MutableLiveData
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.utils.ParamUtil
import com.lanrotro.umeng.LoginPlatform
import com.lanrotro.umeng.ThreePlatformUserInfoEntity
import com.peldelia.mod_login.http.LoginRepository

/**
 * 登录方式选择：第三方登录。失败走 launchOnlyResult 默认的 showMsg
 */
class LoginChoiceViewModel : BaseViewModel() {

    private val repository by lazy { LoginRepository.getInstance() }

    val threeLoginResult = MutableLiveData<UserInfoBean>()

    /**
     * 第三方登录：type 1 微信，2 QQ
     */
    fun threeLogin(entity: ThreePlatformUserInfoEntity) {
        launchOnlyResult(
            {
                val map = hashMapOf<String, Any>()
                // Any platform other than QQ maps to 1, so LoginPlatform.WECHAT gives 1 and
                // LoginPlatform.QQ gives 2.
                map["type"] = if (entity.loginPlatform == LoginPlatform.QQ) 2 else 1
                map["openid"] = entity.id
                map["nickname"] = entity.name
                map["avatar"] = entity.iconUrl
                repository.threeLogin(ParamUtil.sign(map))
            },
            {
                threeLoginResult.value = it
            }
        )
    }
}
