/*
 * Gives the load-more callback an empty body, so subclasses implement only the rest.
 */
package com.prirovio.driver.view.srl;

public abstract class RefreshingListenerAdapter implements SmoothRefreshLayout.OnRefreshListener {

    @Override
    public void onLoadingMore() {

    }
}
