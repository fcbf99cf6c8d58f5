/* Stand-in for the Umeng push SDK (a push service): not the real SDK. The handler that push
 * messages are given to; the stand-in's own handling of a message does nothing. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /**
     * The SDK's own version shows the message as a notification.
     */
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
