/*
 * Runs the app's launch screen. On first launch it shows a non-cancelable agreement dialog, and
 * later launches skip it. Either way, init() then requests the ad list and the mask switch. Their
 * results arrive in the observers registered in initResponseListener. The ad result either shows
 * the splash ad or goes straight to MainActivity, and the mask result only updates AdManager.
 * adViewModel is lateinit and is assigned only in setupPresenterOrViewModel, so that hook must run
 * before initView and initResponseListener touch it.
 */
package com.elletra.mod_main.module.splash

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocationClient
import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.bean.MaskSwitch
import com.norsanor.commonmodule.dialog.AgreeDialog
import com.norsanor.commonmodule.network.ad.AdManager
import com.norsanor.commonmodule.network.ad.AdViewModel
import com.norsanor.commonmodule.sp.SpTime
import com.elletra.mod_main.databinding.ActivitySplashBinding
import com.elletra.mod_main.module.main.MainActivity
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.basicmodule.base.app.ApplicationHelper
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.MessageEvent
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.umeng.UmengHelper
import com.umeng.message.entity.UMessage

class SplashActivity : BaseViewMvvmActivity<ActivitySplashBinding, BaseViewModel>() {

    override fun setupPresenterOrViewModel() {
        adViewModel = ViewModelProvider(this).get(AdViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Until the user has agreed, init() is not called, so no ad request is made and the
        // location privacy flags stay unset.
        if (!SpFirst.isKnow()) {
            showDisclaimerDialog()
        } else if (SpTime.isShowPermission()) {
            init()
            SpTime.saveTime()
        } else {
            init()
        }
    }

    private fun showDisclaimerDialog() {
        val agreeDialog = AgreeDialog()
        // The dialog cannot be dismissed by back press or an outside tap, so agree() is the only
        // way forward from here.
        agreeDialog.isCancelable = false
        agreeDialog.mOnAgreeListener = object : AgreeDialog.OnAgreeListener {
            override fun agree() {
                // Saved first so the next launch takes the isKnow branch and skips this dialog.
                SpFirst.saveIKnow(true)
                ApplicationHelper.initApplicationLazy(
                    application,
                    object : UmengHelper.OnRegisterCallBack {
                        // The token is stored only when it is non-null, so a null token leaves any
                        // earlier value in place.
                        override fun onSuccess(accessToken: String?) {
                            accessToken?.let {
                                BaseApplication.UMengAccessToken = it
                            }
                        }

                        override fun onFailed(message: String?) {
                        }

                    },
                    object : UmengHelper.OnReceiverMessageCallBack {
                        override fun dealWithCustomMessage(msg: UMessage) {
                        }

                        override fun dealWithNotificationMessage(msg: UMessage) {
                        }

                        override fun getNotification(msg: UMessage) {
                            // As in BaseApplication: a received notification refreshes the unread mark.
                            EventBusHelper.post(MessageEvent())
                        }

                    })
                // After agreeing, this takes the same steps as the isShowPermission branch of
                // initView.
                init()
                SpTime.saveTime()
            }
        }
        DialogHelper.show(agreeDialog, this)
    }

    /**
     * Starts two requests whose answers come back through the observers in initResponseListener,
     * and marks the location privacy terms as shown and agreed.
     */
    fun init() {
        adViewModel.getAd()
        adViewModel.maskSwitch()
        AMapLocationClient.updatePrivacyAgree(this, true)
        AMapLocationClient.updatePrivacyShow(this, true, true)
    }


    /**
     * Of the four callbacks, only dismissal and error continue to MainActivity, and showing or
     * clicking the ad leaves the user on this screen.
     */
    private fun showSplashAd() {
        //通过统一的AdPlug展示开屏广告并处理广告回调

        BytedanceAdPlug.getInstance()?.showSplashAd(
            this,
            mBinding.flContainer,
            object : SplashAdCallBack {
                override fun onAdShow() {
                }

                //广告点击时调用,注意这里不做具体跳转操作
                override fun onAdClicked() {
                }

                //广告关闭时调用
                override fun onAdDismissed() {
                    toMain()
                }

                //广告出现错误时调用
                override fun onError(errorMessage: String) {
                    toMain()
                }
            })
    }

    /**
     * finish() removes the splash from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    private fun toMain() {
        MainActivity.start(this)
        finish()
    }

    override fun initResponseListener() {
        // Every outcome except a 200 result with a non-empty list ends in toMain(): a null result,
        // another ret code, null data or an empty list.
        adViewModel.adResult.observe(this, object : Observer<Result<List<AdBean>>> {
            override fun onChanged(result: Result<List<AdBean>>?) {
                if (result != null) {
                    if (result.ret == 200 && result.data != null && !result.data!!.isEmpty()) {
                        // Clearing first makes the shared list hold only this response instead of
                        // adding to an earlier one.
                        AdManager.mAdList.clear()
                        AdManager.mAdList.addAll(result.data!!)
                        // The splash ad is shown only when AdManager.isShow(AD_POS_1) approves. Otherwise
                        // the app goes to main at once.
                        if (AdManager.isShow(AdManager.AD_POS_1)) {
                            showSplashAd()
                        } else {
                            toMain()
                        }
                    } else {
                        toMain()
                    }
                } else {
                    toMain()
                }
            }
        })

        // This result only updates AdManager and never navigates. A result without data (a failed
        // request) is ignored.
        adViewModel.maskSwitchResult.observe(this, object : Observer<Result<MaskSwitch>> {
            override fun onChanged(result: Result<MaskSwitch>?) {
                if (result?.data != null) {
                    val status = result.data?.status!!
                    Log.e("splash", status.toString())
                    AdManager.switchMask = status

                }
            }
        })

    }

    override fun initSuperData() {
    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    private lateinit var adViewModel: AdViewModel
}
