/* Stand-in for the Umeng share / third-party sign-in SDK (a sign-in service): not the real SDK.
 * WeChat, QQ and Sina count as not installed, so asking for a user's info answers an error. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {

    /** The action number UMAuthListener gets for a removed authorisation. */
    private static final int ACTION_DELETE = 1;
    /** The action number UMAuthListener gets for a request for the user's info. */
    private static final int ACTION_GET_INFO = 0;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        // Answers at once, with no onStart first, unlike the SDK, which calls onStart and answers
        // later.
        listener.onError(media, ACTION_GET_INFO, new Throwable("not installed"));
    }

    /** Nothing was ever authorised, so removing an authorisation always succeeds. */
    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(media, ACTION_DELETE, Collections.emptyMap());
        }
    }

    /**
     * Empty; the SDK hands platform results to the listener here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
