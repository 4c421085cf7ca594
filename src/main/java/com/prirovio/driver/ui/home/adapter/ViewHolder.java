package com.prirovio.driver.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Holds one CommonAdapter row; the row keeps it as its tag.
 */
public class ViewHolder {

    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) convertView.findViewById(viewId)).setText(text);
        return this;
    }
}
