/*
 * Wraps Umeng's UMShareAPI for third-party login. Platform keys are registered through initWechat
 * and initQq. login and wechatLogin call getPlatformInfo with an UmAuthListener that reports back
 * to the caller, and the delete methods remove a stored authorization. The API handle exists only
 * when the constructor receives a non-null context. login, wechatLogin and the QQ and SINA install
 * checks cast that context to Activity. The host activity forwards onActivityResult and
 * onSaveInstanceState to the SDK and calls release when finished.
 */
package com.lanrotro.umeng

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class UmThreePlatformAuthManager(context: Context?) {
    /**
     * Stays null when the constructor gets a null context, and mUmShareAPI then stays null too.
     */
    private var mContext: Context? = null
    private var mUmShareAPI: UMShareAPI? = null

    init {
        this.mContext = context
        //初始化umeng
        mContext?.let { mUmShareAPI = UMShareAPI.get(mContext) }
    }

    companion object {
        /**
         * The shared instance is built with a null context, so it holds no API handle.
         */
        val instance by lazy {
            UmThreePlatformAuthManager(null)
        }
    }


    /**
     * 初始化微信账号
     *
     * @param wechatAppKey    String
     * @param wechatAppSecret String
     */
    fun initWechat(wechatAppKey: String?, wechatAppSecret: String?) {
        PlatformConfig.setWeixin(wechatAppKey, wechatAppSecret)
        // Registers a fixed FileProvider authority string. initQq registers the same one.
        PlatformConfig.setWXFileProvider("com.tencent.sample2.fileprovider")
    }

    /**
     * 初始化QQ账号
     *
     * @param qqAppId  String
     * @param qqAppKey String
     */
    fun initQq(qqAppId: String?, qqAppKey: String?) {
        PlatformConfig.setQQZone(qqAppId, qqAppKey)
        PlatformConfig.setQQFileProvider("com.tencent.sample2.fileprovider")
    }


    /**
     * 登录
     *
     * @param loginPlatform          LoginPlatform
     * @param threePlatformAuthListener ThreePlatformAuthListener?
     */
    fun login(loginPlatform: LoginPlatform, threePlatformAuthListener: ThreePlatformAuthListener?) {
        // isInstall already shows a toast for a missing app, so login just returns here.
        if (!isInstall(loginPlatform)) {
            return
        }
        mContext?.let {
            try {
                // Any value other than QQ or SINA, that is WECHAT, falls through to WEIXIN.
                if (loginPlatform == LoginPlatform.QQ) {
                    mUmShareAPI!!.getPlatformInfo(mContext as Activity?, SHARE_MEDIA.QQ, UmAuthListener(threePlatformAuthListener, it))
                } else if (loginPlatform == LoginPlatform.SINA) {
                    mUmShareAPI!!.getPlatformInfo(mContext as Activity?, SHARE_MEDIA.SINA, UmAuthListener(threePlatformAuthListener, it))
                } else {
                    mUmShareAPI!!.getPlatformInfo(mContext as Activity?, SHARE_MEDIA.WEIXIN, UmAuthListener(threePlatformAuthListener, it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 微信登录
     *
     * @param threePlatformAuthListener ThreePlatformAuthListener
     */
    fun wechatLogin(threePlatformAuthListener: ThreePlatformAuthListener?) {
        if (mContext == null) {
            return
        }
        // Unlike login, this path checks WeChat directly and shows its own toast.
        if (!isWechatInstall) {
            Toast.makeText(mContext, "您没有安装微信，请先安装！", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            mUmShareAPI!!.getPlatformInfo(mContext as Activity?, SHARE_MEDIA.WEIXIN, UmAuthListener(threePlatformAuthListener, mContext!!));
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 移除微信授权信息
     *
     * @param activity Activity
     */
    fun deleteWechatOauth(activity: Activity?, threePlatformAuthListener: ThreePlatformAuthListener?) {
        // With a null activity no UmAuthListener is built, so null is passed as the listener.
        // Otherwise completion reaches the caller as a null entity.
        mUmShareAPI!!.deleteOauth(activity, SHARE_MEDIA.WEIXIN, activity?.let { UmAuthListener(threePlatformAuthListener, it) })
    }

    /**
     * 移除QQ授权信息
     *
     * @param activity Activity
     */
    fun deleteQQauth(activity: Activity?, threePlatformAuthListener: ThreePlatformAuthListener?) {
        mUmShareAPI!!.deleteOauth(activity, SHARE_MEDIA.QQ, activity?.let { UmAuthListener(threePlatformAuthListener, it) })
    }

    /**
     * 判断微信是否安装
     *
     * @return boolean
     */
    val isWechatInstall: Boolean
        get() = mUmShareAPI!!.isInstall(mContext as Activity?, SHARE_MEDIA.WEIXIN)

    /**
     * 判断平台是否安装
     *
     * @param loginPlatform LoginPlatform
     * @return boolean
     */
    fun isInstall(loginPlatform: LoginPlatform): Boolean {
        val isInstall: Boolean
        if (loginPlatform == LoginPlatform.QQ) {
            isInstall = mUmShareAPI!!.isInstall(mContext as Activity?, SHARE_MEDIA.QQ)
            if (!isInstall) Toast.makeText(mContext, "您没有安装QQ，请先安装！", Toast.LENGTH_SHORT).show()
        } else if (loginPlatform == LoginPlatform.SINA) {
            isInstall = mUmShareAPI!!.isInstall(mContext as Activity?, SHARE_MEDIA.SINA)
            if (!isInstall) Toast.makeText(mContext, "您没有安装新浪微博，请先安装！", Toast.LENGTH_SHORT).show()
        } else {
            // Only the WeChat branch checks the context type and the API handle first, returning
            // false instead of calling the SDK.
            isInstall = if (mContext is Activity && mUmShareAPI != null) mUmShareAPI!!.isInstall(mContext as Activity?, SHARE_MEDIA.WEIXIN) else false
            if (!isInstall) Toast.makeText(mContext, "您没有安装微信，请先安装！", Toast.LENGTH_SHORT).show()
        }
        return isInstall
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Must be called from the host activity's onActivityResult so the SDK receives the login
        // result.
        mUmShareAPI!!.onActivityResult(requestCode, resultCode, data);
    }

    fun onSaveInstanceState(outState: Bundle?) {
        mUmShareAPI!!.onSaveInstanceState(outState)
    }


    fun release() {
        // The ?. call makes this a no-op when no API handle was ever created.
        mUmShareAPI?.release()
    }


}
