/*
 * Wraps the Umeng SDK setup. init configures the SDK with the app key, channel and message secret,
 * turns on automatic page collection and then hands off to initPush. initPush runs registerPush on
 * a new thread when UMUtils.isMainProgress reports true for the context, and on the caller's
 * thread otherwise. registerPush registers the device with PushAgent and passes the token or the
 * error to an OnRegisterCallBack. It also installs a handler that relays incoming notification and
 * custom messages to an OnReceiverMessageCallBack, while getMyNotification builds a notification
 * from a message's title and text on its own.
 */
package com.lanrotro.umeng

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.app.NotificationCompat
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage

object UmengHelper {

    /**
     * Returns whatever ID the Umeng common SDK reports for this context; the result is nullable
     * and passed through unchanged.
     */
    fun getUmengId(context: Context): String? {
        return UMConfigure.getUMIDString(context)
    }

    fun init(
        context: Context?,
        umKey: String?,
        channel: String?,
        isDebug: Boolean = false,
        messageSecret: String,
        callBack: OnRegisterCallBack,
        msgCallBack: OnReceiverMessageCallBack
    ) {
        // Any exception thrown here, including from initPush when it registers on the calling
        // thread, is only printed, so a failed setup can leave the SDK partly configured without
        // telling the caller; errors on the background thread started by initPush fall outside
        // this try.
        try {
            UMConfigure.init(
                context, umKey,
                channel,
                UMConfigure.DEVICE_TYPE_PHONE, messageSecret
            )
            UMConfigure.setLogEnabled(isDebug)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            initPush(context, callBack, msgCallBack)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initPush(
        context: Context?,
        callBack: OnRegisterCallBack,
        msgCallBack: OnReceiverMessageCallBack
    ) {
        if (UMUtils.isMainProgress(context))
            Thread(Runnable { registerPush(context, callBack, msgCallBack) }).start()
        else registerPush(context, callBack, msgCallBack)
    }

    fun registerPush(
        mContext: Context?,
        callBack: OnRegisterCallBack,
        msgCallBack: OnReceiverMessageCallBack
    ) {
        val mPushAgent = PushAgent.getInstance(mContext)

        mPushAgent.displayNotificationNumber = 0

        Log.e("UmengHelper", "开始注册")
        mPushAgent.register(object : UPushRegisterCallback {
            override fun onSuccess(accessToken: String?) {
                callBack.onSuccess(accessToken)
                Log.e("push", "注册成功：deviceToken：--> $accessToken")
            }

            override fun onFailure(errCode: String?, errDesc: String?) {
                callBack.onFailed(errDesc)
                Log.e("push", "注册失败：$errCode--> $errDesc")
            }
        })

        mPushAgent.messageHandler = object : UmengMessageHandler() {

            // super runs the SDK's default notification handling first, then the callback receives
            // the same message twice, through dealWithNotificationMessage and then
            // getNotification.
            override fun dealWithNotificationMessage(context: Context, msg: UMessage) {
                super.dealWithNotificationMessage(context, msg)
                msgCallBack.dealWithNotificationMessage(msg)
                msgCallBack.getNotification(msg)
                Log.i("UmengMessageHandler", "notification receiver:" + msg.getRaw().toString())
            }

            override fun dealWithCustomMessage(context: Context, msg: UMessage) {
                super.dealWithCustomMessage(context, msg)
                msgCallBack.dealWithCustomMessage(msg)
                Log.i("UmengMessageHandler", "custom receiver:" + msg.getRaw().toString())
            }
        }
    }

    fun getMyNotification(
        context: Context?,
        msg: UMessage
    ): Notification {
        // Throws if context is null; the notification is posted to channel id "android", which
        // must already exist on Android 8 and later for it to be shown.
        val builder = NotificationCompat.Builder(context!!, "android").setAutoCancel(true)
        builder
            .setContentTitle(msg.title)
            .setContentText(msg.text)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher
                )
            )
        return builder.build()
    }


    interface OnReceiverMessageCallBack {
        fun dealWithNotificationMessage(msg: UMessage)
        fun getNotification(msg: UMessage)
        fun dealWithCustomMessage(msg: UMessage)
    }

    interface OnRegisterCallBack {
        fun onSuccess(accessToken: String?)
        fun onFailed(message: String?)
    }
}
