/*
 * Turns a computed driving path into map objects. addToMap adds the markers and one polyline per
 * step, and keeps every handle in two lists so removeFromMap can take them all off again.
 * zoomToSpan moves the camera to cover the start, the end and every step point. The two setters
 * only change the drawing when called before addToMap, and calling addToMap twice adds a second
 * set while keeping both sets' handles.
 */
package com.prirovio.driver.view.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.prirovio.driver.utils.map.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: start and end markers, a marker per through point and, when
 * node icons are on, per step, and the path as polylines (one colour per step when colourful).
 */
public class DrivingRouteOverlay {

    /**
     * Steps cycle through these colours by index; with colour off every step uses the first one.
     */
    private static final int[] STEP_COLORS = {Color.rgb(0x19, 0x76, 0xFA), Color.rgb(0x2E, 0xB8, 0x5C), Color.rgb(0xF5, 0xA6, 0x23)};

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPoints;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        // Start and end are converted once here; through points stay in service coordinates and
        // are converted while drawing.
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.throughPoints = throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        isColorfulline = colorful;
    }

    public void addToMap() {
        addMarker(startPoint, "起点", BitmapDescriptorFactory.HUE_GREEN);
        addMarker(endPoint, "终点", BitmapDescriptorFactory.HUE_RED);
        // A null through-point list draws no through markers.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                addMarker(AMapUtil.convertToLatLng(point), "途经点", BitmapDescriptorFactory.HUE_ORANGE);
            }
        }
        List<DriveStep> steps = drivePath.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            PolylineOptions options = new PolylineOptions().width(18)
                    .color(isColorfulline ? STEP_COLORS[i % STEP_COLORS.length] : STEP_COLORS[0]);
            for (LatLonPoint point : steps.get(i).getPolyline()) {
                options.add(AMapUtil.convertToLatLng(point));
            }
            polylines.add(aMap.addPolyline(options));
            // A step marker sits on the first point of its step's line with the step instruction
            // as title; a step with no points still gets a line, but no marker.
            if (nodeIconVisible && !steps.get(i).getPolyline().isEmpty()) {
                addMarker(AMapUtil.convertToLatLng(steps.get(i).getPolyline().get(0)), steps.get(i).getInstruction(), BitmapDescriptorFactory.HUE_AZURE);
            }
        }
    }

    private void addMarker(LatLng position, String title, float hue) {
        markers.add(aMap.addMarker(new MarkerOptions().position(position).title(title)
                .icon(BitmapDescriptorFactory.defaultMarker(hue))));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Clearing after removal lets addToMap run again without removing the old objects a second
        // time.
        markers.clear();
        polylines.clear();
    }

    public void zoomToSpan() {
        // The bounds hold the start, the end and each step point, but not the through points.
        LatLngBounds.Builder builder = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                builder.include(AMapUtil.convertToLatLng(point));
            }
        }
        // 50 is the padding in px kept between the bounds and the map's edges.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
