/* Stand-in for the Pangle ad SDK (an ad service): not the real SDK. The constants the app
 * passes in requests. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    /** Portrait orientation for AdSlot.Builder.setOrientation. */
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }

    /** Where a full-screen video ad is shown. */
    public enum RitScenes {
        /**
         * Only one of the SDK's scene values is kept here.
         */
        GAME_GIFT_BONUS
    }
}
