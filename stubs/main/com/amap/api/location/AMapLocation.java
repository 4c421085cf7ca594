// Stand-in for the AMap SDK's AMapLocation: a platform Location with an error code (0 for a fix) and error text.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** The location type of a fix from the GPS provider. */
    private static final int LOCATION_TYPE_GPS = 1;

    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(Location location, int errorCode, String errorInfo) {
        super(location);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return errorCode == 0 ? LOCATION_TYPE_GPS : 0;
    }
}
