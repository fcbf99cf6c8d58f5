/* Stand-in for the Umeng push SDK (a push service): not the real SDK. Registration answers, on
 * the main thread, a device token made on the device and kept for the install; no push message
 * arrives from outside, and the message handler is only kept. */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS_NAME = "umeng_push_stub";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static PushAgent instance;

    private Context context;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();

    private PushAgent() {
    }

    /** One agent for the process; it keeps the application context of the latest caller. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    public void setDisplayNotificationNumber(int displayNotificationNumber) {
        // Only stored; in the SDK it caps how many notifications are shown at once.
        this.displayNotificationNumber = displayNotificationNumber;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void register(UPushRegisterCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (context == null) {
            mainHandler.post(() -> callback.onFailure("-1", "no context"));
            return;
        }
        String token = deviceToken();
        mainHandler.post(() -> callback.onSuccess(token));
    }

    /** The install's token: made once (a random UUID as hex) and kept in shared preferences. */
    private synchronized String deviceToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_TOKEN, token).commit();
        }
        return token;
    }
}
