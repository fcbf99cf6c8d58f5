/* Stand-in for the AMap location SDK (a device's location): not the real SDK. A fix from the
 * device's LocationManager with the address Geocoder gave for it ("" when none), or an error
 * (errorCode other than 0, with errorInfo). */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** Location permission missing, or no location provider enabled. */
    static final int ERROR_CODE_CANNOT_LOCATE = 12;

    private int errorCode;
    private String errorInfo = "";
    private String address = "";

    AMapLocation(Location fix, String address) {
        super(fix);
        this.address = address;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }
}
