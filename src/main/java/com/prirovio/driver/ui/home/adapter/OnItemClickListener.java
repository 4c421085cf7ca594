/*
 * Callback for item taps and long taps, receiving parent, view, item and position.
 */
package com.prirovio.driver.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);
    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
