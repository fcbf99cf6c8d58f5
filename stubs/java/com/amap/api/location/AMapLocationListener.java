/* Stand-in for the AMap location SDK (a device's location): not the real SDK. Hears each fix
 * or error of an AMapLocationClient. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
