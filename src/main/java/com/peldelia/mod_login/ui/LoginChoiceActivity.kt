/*
 * Login method chooser. The WeChat and QQ buttons start authorisation through a manager built on
 * this activity, which reports back through the ThreePlatformAuthListener callbacks. A completed
 * authorisation goes to the view model's threeLogin, and the result either saves the user and
 * closes, or opens the phone screen to bind. The manager must also receive onActivityResult,
 * onSaveInstanceState and onDestroy.
 */
package com.peldelia.mod_login.ui

import android.content.Intent
import android.os.Bundle
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.umeng.LoginPlatform
import com.lanrotro.umeng.ThreePlatformAuthListener
import com.lanrotro.umeng.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.UmThreePlatformAuthManager
import com.norsanor.commonmodule.sp.user.SpUser
import com.peldelia.mod_login.R
import com.peldelia.mod_login.databinding.ActivityLoginChoiceBinding

/**
 * 登录方式选择：微信、QQ、手机号。未绑定手机号的第三方账号先去绑定（type 0），
 * 手机号登录 type 1；登录成功（结果 33）后关闭
 */
class LoginChoiceActivity : BaseViewMvvmActivity<ActivityLoginChoiceBinding, LoginChoiceViewModel>(),
    ThreePlatformAuthListener {

    companion object {
        private const val REQUEST_LOGIN_BY_PHONE = 1
    }

    // 授权需要 Activity，用当前页面创建
    private lateinit var authManager: UmThreePlatformAuthManager

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.login))
        // authManager is lateinit, so any use before this assignment throws
        // UninitializedPropertyAccessException.
        authManager = UmThreePlatformAuthManager(this)
    }

    override fun initListener() {
        mBinding.tvWechatLogin.setOnClickListener {
            authManager.login(LoginPlatform.WECHAT, this)
        }
        mBinding.tvQqLogin.setOnClickListener {
            authManager.login(LoginPlatform.QQ, this)
        }
        mBinding.tvPhoneLogin.setOnClickListener {
            startLoginByPhone(1, 0L)
        }
    }

    override fun initResponseListener() {
        // Request failures arrive on showMsg and are shown as a toast; null values are skipped.
        viewModel.showMsg.observe(this, {
            it?.let { it1 ->
                showToast(it1)
            }
        })

        viewModel.threeLoginResult.observe(this, {
            it?.let {
                // is_bind picks the path. A bound account is saved, announced and closed at once.
                // An unbound one passes its user_id to the phone screen in type 0, so the number
                // entered there is bound to that account.
                if (it.is_bind) {
                    SpUser.saveUserInfo(it)
                    showToast("登录成功")
                    // Posted after saving, so receivers that read SpUser see the new user.
                    EventBusHelper.post(LoginStatusEvent(true))
                    finish()
                } else {
                    startLoginByPhone(0, it.user_id)
                }
            }
        })
    }

    override fun initData() {
    }

    private fun startLoginByPhone(type: Int, userId: Long) {
        val intent = Intent(this, LoginByPhoneActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("userId", userId)
        // Both paths share one request code, and onActivityResult checks only the result code, so
        // binding and phone login close this screen the same way.
        startActivityForResult(intent, REQUEST_LOGIN_BY_PHONE)
    }

    override fun onAuthComplete(entity: ThreePlatformUserInfoEntity?) {
        entity?.let {
            // A null entity is dropped, leaving the screen as it is.
            viewModel.threeLogin(it)
        }
    }

    override fun onAuthError() {
    }

    override fun onAuthCancel() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The manager receives every result, including the one for this screen's own phone
        // request.
        authManager.onActivityResult(requestCode, resultCode, data)
        // 33：手机号登录或绑定成功
        if (resultCode == 33) {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        authManager.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        authManager.release()
    }

    override fun getViewBinding(): ActivityLoginChoiceBinding =
        ActivityLoginChoiceBinding.inflate(layoutInflater)
}
