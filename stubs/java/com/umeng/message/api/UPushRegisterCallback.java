/* Stand-in for the Umeng push SDK (a push service): not the real SDK. The answer to a push
 * registration; the stand-in always answers onSuccess with the install's token. */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
