package com.prirovio.driver.view.srl;

/**
 * Both callbacks receive the layout that added or removed the view.
 */
public interface ILifecycleObserver {
    /**
     * Called when a view is added to Layout.
     */
    void onAttached(SmoothRefreshLayout frame);

    /**
     * Called when a view is removed from Layout.
     */
    void onDetached(SmoothRefreshLayout frame);
}
