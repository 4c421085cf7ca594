package com.prirovio.driver.view.srl.indicator;

/**
 * Where a header or footer stands while it is pulled out: positions are in px, 0 when hidden.
 */
public interface IIndicator {
    /**
     * The position past which a release starts a refresh (the view's height).
     */
    int getOffsetToRefresh();

    int getCurrentPos();

    int getLastPos();

    /**
     * True while a finger is on the layout.
     */
    boolean hasTouched();
}
