/* Stand-in for the AMap location SDK (a device's location): not the real SDK. It hands on to
 * Android's LocationManager (GPS, and the network provider where enabled) for fixes, and to
 * Geocoder for an address where one is known; without location permission or an enabled
 * provider it reports error 12. */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyContained;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener locationListener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverFix(location);
        }

        // Needed below API 30, where these are abstract.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    /**
     * The flags set here and by updatePrivacyAgree are never read, so the constructor and
     * startLocation work without any agreement, unlike the AMap SDK, which refuses to create a
     * client until privacy has been shown and agreed.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        locationListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!hasLocationPermission()) {
            deliverError("缺少定位权限");
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (locationManager != null) {
            // Both providers are tried whatever the option's location mode, unlike AMap, where
            // Device_Sensors uses only the GPS and Battery_Saving only the network.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    providers.add(provider);
                }
            }
        }
        if (providers.isEmpty()) {
            deliverError("定位服务未开启");
            return;
        }
        Location lastKnown = null;
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, deviceListener, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (lastKnown == null || last.getTime() > lastKnown.getTime())) {
                    lastKnown = last;
                }
            }
        } catch (SecurityException e) {
            deliverError("缺少定位权限");
            return;
        }
        if (lastKnown != null) {
            Location fix = lastKnown;
            mainHandler.post(() -> deliverFix(fix));
        }
    }

    public void stopLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(deviceListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        locationListener = null;
    }

    private boolean hasLocationPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void deliverFix(Location fix) {
        AMapLocationListener listener = locationListener;
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(fix, addressOf(fix)));
        }
    }

    private void deliverError(String errorInfo) {
        mainHandler.post(() -> {
            AMapLocationListener listener = locationListener;
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(AMapLocation.ERROR_CODE_CANNOT_LOCATE, errorInfo));
            }
        });
    }

    /** The first address line Geocoder knows for the fix, or "" when it knows none. */
    private String addressOf(Location fix) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                String line = addresses.get(0).getAddressLine(0);
                if (line != null) {
                    return line;
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
        return "";
    }
}
