// Stand-in for the AMap SDK's BitmapDescriptor: names the drawable resource a marker shows, or the hue of a default marker.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final int resourceId;
    private final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
