/*
 * Backs a ListView with a fixed list: count and items come straight from datas, and each id equals
 * its position. getView reuses a recycled row through the ViewHolder stored in its tag, or
 * inflates layoutId into a new one, then calls convert so the subclass can fill it.
 */
package com.prirovio.driver.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter over a list: each row is layoutId, filled by convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final List<T> datas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row must have come from this adapter, since the cast assumes its tag is a
        // ViewHolder.
        ViewHolder holder = convertView == null ? new ViewHolder(View.inflate(context, layoutId, null)) : (ViewHolder) convertView.getTag();
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);
}
