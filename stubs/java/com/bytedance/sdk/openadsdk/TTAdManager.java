/* Stand-in for the Pangle ad SDK (an ad service): not the real SDK. The manager hands out an
 * ad loader whose every load reports that there is no ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
