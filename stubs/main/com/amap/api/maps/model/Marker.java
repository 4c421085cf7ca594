// Stand-in for the AMap SDK's Marker: a marker kept on its map until removed.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final MarkerOptions options;
    private final List<Marker> mapMarkers;

    /**
     * Made by AMap.addMarker; mapMarkers is the map's marker list this marker is in.
     */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.options = options;
        this.mapMarkers = mapMarkers;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
