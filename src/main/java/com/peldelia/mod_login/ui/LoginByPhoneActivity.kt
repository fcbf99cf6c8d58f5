/*
 * Screen for signing in with a phone number and SMS code, or, when started with type 0, for
 * binding a phone to the user given by userId. initSuperData reads the extras into operateType and
 * userId, which initView and the confirm click then read, and initView also creates the countdown
 * for the get-code button. Click handlers validate input and call the view model, whose LiveData
 * the observers in initResponseListener react to. A sent code starts the countdown, and a
 * successful login or bind stores the user, posts a login event and finishes with result code 33.
 */
package com.peldelia.mod_login.ui

import android.os.Bundle
import android.text.TextUtils
import com.norsanor.commonmodule.sp.user.SpUser
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.CountDownTimerHelper
import com.lanrotro.basicmodule.utils.RegexValidateUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusNavigationBar
import com.peldelia.mod_login.R
import com.peldelia.mod_login.databinding.ActivityLoginByPhoneBinding

class LoginByPhoneActivity : BaseViewMvvmActivity<ActivityLoginByPhoneBinding, LoginByPhoneViewModel>() {

    /**
     * 1 means login by code and 0 means bind phone; any other value from the extras is treated
     * like 1.
     */
    var operateType = 1


    var userId: Long? = 0L

    private lateinit var countDownTimerHelper: CountDownTimerHelper
    override fun initSuperData() {
        StatusNavigationBar.setStatusBarTransparency(window)
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                operateType = extras.getInt("type", 1)
                if (operateType == 0) {
                    // A missing userId becomes -1 rather than null, so the userId!! in the confirm
                    // click holds in bind mode; outside bind mode userId keeps its initial 0.
                    userId = extras.getLong("userId", -1)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // countDownTimerHelper is lateinit and only set in initView, so this relies on initView
        // having run.
        countDownTimerHelper.release()
    }

    override fun initView(savedInstanceState: Bundle?) {

        if (operateType == 0) {
            setTitle(getString(R.string.login_bind_phone))
            mBinding.tvConfirm.text = getString(R.string.bind_login)
        } else {
            setTitle(getString(R.string.login_phone_title))
            mBinding.tvConfirm.text = getString(R.string.login)
        }

        countDownTimerHelper = CountDownTimerHelper(mBinding.tvGetCode)
        //直接显示透明图
        setTitleBg(R.color.transparent)
    }


    override fun initListener() {

        mBinding.tvUserAgreement.setOnClickListener {
            RouterHelper.build("/basic_module/H5Activity")
                .withString("url", "http://location.example/?s=V1.Agreement.User")
                .navigation()
        }
        mBinding.tvPrivacyAgreement.setOnClickListener {
            RouterHelper.build("/basic_module/H5Activity")
                .withString("url", "http://location.example/?s=V1.Agreement.Privacy")
                .navigation()
        }

        mBinding.ivPhoneClear.setOnClickListener {

            mBinding.etPhone.setText("")
        }

        mBinding.tvConfirm.setOnClickListener {
            val phoneText = mBinding.etPhone.text.toString()
            val smsCode = mBinding.etCode.text.toString()

            // Checks run in the order empty phone, phone format, empty code, and the first failure
            // shows its toast and stops before any request or loading indicator.
            if (TextUtils.isEmpty(phoneText)) {
                ToastUtil.showToast("请输入手机号")
                return@setOnClickListener
            }

            if (!RegexValidateUtil.isChinaPhoneLegal(phoneText)) {
                ToastUtil.showToast("请输入正确的手机号")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.showToast("请输入验证码")
                return@setOnClickListener
            }

            showLoading()
            // Example: type 0 with userId 42 calls bindPhone(42, phone, code), whose answer
            // arrives in bindResult; any other type goes to loginByCode and loginResult.
            if (operateType == 0) {
                viewModel.bindPhone(userId!!, phoneText, smsCode)
            } else {
                viewModel.loginByCode(phoneText, smsCode)
            }

        }

        // Requesting a code needs only a valid phone; the countdown starts when
        // isGetSmsCodeSuccess emits, not on this click.
        mBinding.tvGetCode.setOnClickListener {
            val phoneText = mBinding.etPhone.text.toString()
            if (TextUtils.isEmpty(phoneText)) {
                ToastUtil.showToast("请输入手机号")
                return@setOnClickListener
            }

            if (!RegexValidateUtil.isChinaPhoneLegal(phoneText)) {
                ToastUtil.showToast("请输入正确的手机号")
                return@setOnClickListener
            }

            viewModel.getSmsCode(phoneText)

        }
    }



    override fun initResponseListener() {

        viewModel.isGetSmsCodeSuccess.observe(this, {
            hideLoading()
            showToast("验证码已发送，请查看手机")
            countDownTimerHelper.start()
        })

        viewModel.showMsg.observe(this, {
            hideLoading()
            it?.let { it1 ->
                showToast(it1)
            }
        })

        viewModel.bindResult.observe(this, {
            it?.let {
                // A result with is_login false only shows a toast; the user is saved and the login
                // event posted only when it is true.
                if (it.is_login) {
                    SpUser.saveUserInfo(it)
                    showToast("绑定登录成功")
                    EventBusHelper.post(LoginStatusEvent(true))
                    setResult(33)
                    finish()
                } else {
                    showToast("绑定登录失败")
                }
            }
        })

        viewModel.loginResult.observe(this, {
            it?.let {
                if (it.is_login) {
                    SpUser.saveUserInfo(it)
                    showToast("登录成功")
                    EventBusHelper.post(LoginStatusEvent(true))
                    setResult(33)
                    finish()
                } else {
                    showToast("登录失败")
                }
            }
        })
    }


    override fun getViewBinding(): ActivityLoginByPhoneBinding =
        ActivityLoginByPhoneBinding.inflate(layoutInflater)

    override fun initData() {

    }


}
