/* Stand-in for the Pangle ad SDK (an ad service): not the real SDK. The "not interested" menu's
 * callback type; the stand-in never shows an ad, so it is never called. */
package com.bytedance.sdk.openadsdk;

/**
 * Has no methods here; the SDK's type shows the dialog itself.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        /** A reason was chosen: the ad should be removed. */
        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
