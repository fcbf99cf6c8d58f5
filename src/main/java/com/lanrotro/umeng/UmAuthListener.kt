/*
 * Turns Umeng authorization callbacks into ThreePlatformAuthListener events. On completion with
 * action 0 or 2 it reads user fields from the result map and passes a ThreePlatformUserInfoEntity
 * on. The map keys differ between WeChat and QQ. Action 1 is reported as a null entity. Errors and
 * cancels show a toast only for actions 0 or 2, but always notify the listener. A completed action
 * 0 or 2 on any other platform, such as SINA, produces no callback.
 */
package com.lanrotro.umeng

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * The listener may be null, in which case results are only logged or toasted. The context is used
 * for the toasts.
 */
class UmAuthListener(
    private val threePlatformAuthListener: ThreePlatformAuthListener? = null,
    private val context: Context
) : UMAuthListener {
    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
        // Only the platform and action: data carries access tokens and account ids.
        Log.e("SILAS==onComplete==", "$platform $action")
        // Missing map entries become "" through the elvis operators, so the entity never holds
        // null strings.
        var id = ""
        var name = ""
        // WeChat results use the keys openid, name and iconurl.
        if ((action == 0 || action == 2) && platform == SHARE_MEDIA.WEIXIN) {
            //获取openid
            id = data["openid"] ?: ""
            //获取昵称
            name = data["name"] ?: ""
            //获取头像
            val iconUrl = data["iconurl"] ?: ""
            // Inside this branch platform is WEIXIN, so this selects WECHAT.
            val loginPlatform = if (platform == SHARE_MEDIA.QQ) {
                LoginPlatform.QQ
            } else {
                LoginPlatform.WECHAT
            }
            threePlatformAuthListener?.onAuthComplete(ThreePlatformUserInfoEntity(id, name, iconUrl, loginPlatform))
        }
        // QQ uses different keys for the same data: screen_name for the nickname and
        // profile_image_url for the avatar.
        if ((action == 0 || action == 2) && platform == SHARE_MEDIA.QQ) {
            id = data["openid"] ?: ""//获取openid
            name = data["screen_name"] ?: ""//获取昵称
            val iconUrl = data["profile_image_url"] ?: ""//获取头像
            val loginPlatform = if (platform == SHARE_MEDIA.QQ) {
                LoginPlatform.QQ
            } else {
                LoginPlatform.WECHAT
            }
            threePlatformAuthListener?.onAuthComplete(ThreePlatformUserInfoEntity(id, name, iconUrl, loginPlatform))
        }
        if (action == 1) {//删除授权
            // A null entity marks a removed authorization, so listeners must accept null.
            threePlatformAuthListener?.onAuthComplete(null)
        }
    }

    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable) {
        Log.e("SILAS==onError", "" + t.message)
        // Failures on action 1 show no toast, but the listener is still told.
        if (action == 0 || action == 2) {
            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show()
        }
        threePlatformAuthListener?.onAuthError()
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        if (action == 0 || action == 2) {
            Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show()
        }
        threePlatformAuthListener?.onAuthCancel()
    }
}
