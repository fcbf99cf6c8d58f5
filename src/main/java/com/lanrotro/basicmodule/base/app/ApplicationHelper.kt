/*
 * Splits start-up into two stages. initApplication runs router, ad and Umeng pre-initialisation on
 * every start, then runs initApplicationLazy only when SpFirst reports the agreement as accepted;
 * otherwise the second stage waits for a later call. initApplicationLazy starts Umeng statistics
 * and push with the two callbacks and configures WeChat and QQ login keys, so initApplication has
 * to run before it.
 */
package com.lanrotro.basicmodule.base.app

import android.app.Application
import android.content.Context
import com.lanrotro.advertisement.AdManage
import com.lanrotro.basicmodule.config.Config
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.umeng.UmThreePlatformAuthManager
import com.lanrotro.umeng.UmengHelper
import com.umeng.commonsdk.UMConfigure

/**
 * Application 初始化
 */
object ApplicationHelper {

    /**
     * attachBaseContext 阶段的初始化。MultiDex 由 BaseApplication 自己安装，目前这里没有别的事要做。
     */
    fun initAttachBaseContext(base: Context) {
    }

    /**
     * 不需要用户同意隐私协议就能做的初始化：路由、广告插件、友盟预初始化。
     * 用户已经同意过（SpFirst.isKnow()）时，同时做 initApplicationLazy；第一次同意时由闪屏页调用它。
     */
    fun initApplication(
        app: Application,
        callBack: UmengHelper.OnRegisterCallBack,
        msgCallBack: UmengHelper.OnReceiverMessageCallBack
    ) {
        //路由
        RouterHelper.init(app)
        //广告
        AdManage.getInstance()?.init(app)
        //友盟预初始化，不采集设备信息
        UMConfigure.preInit(app, Config.UMENG_ID, ChannelHelper.getChannel())
        // The stored flag is read on every start, so once saveIKnow(true) has run, later starts do
        // the full initialisation here.
        if (SpFirst.isKnow()) {
            initApplicationLazy(app, callBack, msgCallBack)
        }
    }

    /**
     * 用户同意隐私协议后才能做的初始化：友盟统计与推送、三方登录平台。
     */
    fun initApplicationLazy(
        app: Application,
        callBack: UmengHelper.OnRegisterCallBack,
        msgCallBack: UmengHelper.OnReceiverMessageCallBack
    ) {
        //友盟统计、推送
        UmengHelper.init(
            app,
            Config.UMENG_ID,
            ChannelHelper.getChannel(),
            Config.isDebug,
            Config.UMNEG_MESSAGE_SECRET,
            callBack,
            msgCallBack
        )
        //三方登录
        UmThreePlatformAuthManager.instance.initWechat(Config.WECHAT_APP_ID, Config.WECHAT_APP_SECRET)
        UmThreePlatformAuthManager.instance.initQq(Config.QQ_APP_ID, Config.QQ_APP_KEY)
    }
}
