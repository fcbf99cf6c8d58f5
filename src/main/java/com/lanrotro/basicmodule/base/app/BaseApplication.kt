/*
 * Sets up the process-wide application. It installs MultiDex before other startup work, records
 * itself in a static instance, registers an activity tracker, and passes push registration and
 * message callbacks to ApplicationHelper. The tracker is created in onCreate, so exitAppList,
 * getCurActivity and activityList throw if they are used before then. A successful push
 * registration stores its token in UMengAccessToken, and a received notification posts a
 * MessageEvent.
 */
package com.lanrotro.basicmodule.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.MessageEvent
import com.lanrotro.basicmodule.widgets.TouchDragView
import com.lanrotro.umeng.UmengHelper
import com.umeng.message.entity.UMessage
import java.util.LinkedList

open class BaseApplication : Application() {
    companion object {
        /**
         * application
         */
        @JvmStatic
        lateinit var instance: BaseApplication
            private set

        var UMengAccessToken: String = ""

        /**
         * 触摸view集合
         */
        var touchViewList = arrayListOf<ArrayList<TouchDragView>>()
    }

    private var mActivityLifecycleHelper: MyActivityLifecycleCallbacks? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This is installed in attachBaseContext, ahead of onCreate, so classes from secondary dex
        // files can load for everything that follows.
        MultiDex.install(this)
        ApplicationHelper.initAttachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is assigned before any helper call, so code reached from initApplication
        // can already read BaseApplication.instance.
        instance = this
        registerActivityLifecycleCallbacks(MyActivityLifecycleCallbacks().also { mActivityLifecycleHelper = it })
        ApplicationHelper.initApplication(
            this, object : UmengHelper.OnRegisterCallBack {
                override fun onSuccess(accessToken: String?) {
                    // A null token leaves the earlier value unchanged, which starts out empty.
                    accessToken?.let { UMengAccessToken = it }
                }

                override fun onFailed(message: String?) {
                }
            }, object : UmengHelper.OnReceiverMessageCallBack {
                override fun dealWithCustomMessage(msg: UMessage) {}

                override fun getNotification(msg: UMessage) {
                    EventBusHelper.post(MessageEvent())
                }

                override fun dealWithNotificationMessage(msg: UMessage) {}
            }
        )
    }

    fun exitAppList() {
        mActivityLifecycleHelper!!.exitApp()
    }

    fun getCurActivity(): Activity {
        return mActivityLifecycleHelper!!.currentActivity
    }

    val activityList: LinkedList<Activity>
        get() = mActivityLifecycleHelper!!.activityList
}
