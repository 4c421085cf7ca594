// Stand-in for the AMap SDK's CameraUpdate: a zoom level or bounds to fit, applied to the camera in Web Mercator with 256-pixel tiles.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(float zoom, LatLngBounds bounds, int padding) {
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(current.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        }
        LatLng southwest = bounds.southwest;
        LatLng northeast = bounds.northeast;
        double north = mercatorY(northeast.latitude);
        double south = mercatorY(southwest.latitude);
        LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh((north + south) / 2))),
                (southwest.longitude + northeast.longitude) / 2);
        float fitted = current.zoom;
        if (width > 2 * padding && height > 2 * padding) {
            double zoomX = log2((width - 2 * padding) / 256.0 * 360 / (northeast.longitude - southwest.longitude));
            double zoomY = log2((height - 2 * padding) / 256.0 * 2 * Math.PI / (north - south));
            fitted = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        }
        return new CameraPosition(center, fitted);
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
