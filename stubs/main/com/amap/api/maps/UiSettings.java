// Stand-in for the AMap SDK's UiSettings: keeps the map control settings of a map that draws nothing.
package com.amap.api.maps;

public class UiSettings {

    private int logoBottomMargin;
    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setLogoBottomMargin(int margin) {
        this.logoBottomMargin = margin;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
