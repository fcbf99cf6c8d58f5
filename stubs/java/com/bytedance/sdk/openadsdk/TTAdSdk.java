/* Stand-in for the Pangle ad SDK (an ad service): not the real SDK. init succeeds; every load
 * reports through its listener, on the main thread, that there is no ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    /** The code every load reports with its "no ad" error. */
    private static final int NO_AD_CODE = -1;
    private static final String NO_AD_MESSAGE = "no ad";

    private static final TTAdManager AD_MANAGER = context -> new NoAdNative();

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Answers success at once on the calling thread without reading the config or context; the
        // SDK sets itself up first and can answer fail.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /** Answers every request with onError(NO_AD_CODE, "no ad"), posted on the main looper. */
    private static final class NoAdNative implements TTAdNative {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            // The timeout is ignored, so onTimeout never comes.
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
        }
    }
}
