// Stand-in for the AMap SDK's Polyline: a line kept on its map until removed.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {

    private final PolylineOptions options;
    private final List<Polyline> mapPolylines;

    /**
     * Made by AMap.addPolyline; mapPolylines is the map's line list this line is in.
     */
    public Polyline(PolylineOptions options, List<Polyline> mapPolylines) {
        this.options = options;
        this.mapPolylines = mapPolylines;
    }

    public void remove() {
        mapPolylines.remove(this);
    }
}
