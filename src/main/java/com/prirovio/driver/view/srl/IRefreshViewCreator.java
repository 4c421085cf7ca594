/*
 * Factory contract that builds the header and footer views for a given refresh layout.
 */
package com.prirovio.driver.view.srl;

import com.prirovio.driver.view.srl.extra.IRefreshView;
import com.prirovio.driver.view.srl.indicator.IIndicator;

public interface IRefreshViewCreator {
    IRefreshView<IIndicator> createHeader(SmoothRefreshLayout frame);

    IRefreshView<IIndicator> createFooter(SmoothRefreshLayout frame);
}
