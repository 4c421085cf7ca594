/*
 * Binds each CityBean into a row of the supplied layout by writing its city name into tvCity. Row
 * creation and the list itself are handled by CommonAdapter.
 */
package com.prirovio.driver.ui.home.adapter;

import android.content.Context;

import com.prirovio.driver.R;
import com.prirovio.driver.ui.home.entity.CityBean;

import java.util.List;

public class SeleteCityAdapter extends CommonAdapter<CityBean> {

    /**
     * Kept from the constructor; convert does not use it.
     */
    private Context context;


    public SeleteCityAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, CityBean item) {
        holder.setText(R.id.tvCity,item.getCity());
    }
}
