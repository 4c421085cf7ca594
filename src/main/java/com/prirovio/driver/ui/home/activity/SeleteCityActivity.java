/*
 * Lists the city names from the R.array.cities resource in a ListView. initData wraps each name in
 * a CityBean and hands the list to SeleteCityAdapter with the item_city row layout. Tapping any
 * row only finishes the screen, as the back area does, so no choice is passed back from here.
 */
package com.prirovio.driver.ui.home.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.base.BaseActivity;
import com.prirovio.driver.ui.home.adapter.SeleteCityAdapter;
import com.prirovio.driver.ui.home.entity.CityBean;
import com.prirovio.driver.utils.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cities of the cities array; picking one closes the screen.
 */
public class SeleteCityActivity extends BaseActivity implements View.OnClickListener {

    private ListView id_city_lv;

    @Override
    public void setView() {
        setContentView(R.layout.activity_selete_city);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public void initView() {
        id_city_lv = findViewById(R.id.id_city_lv);
    }

    @Override
    public void initData() {
        findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.color_1976fa));
        findViewById(R.id.id_action_bar_back_rl).setVisibility(View.VISIBLE);
        TextView id_title_tv = findViewById(R.id.id_title_tv);
        id_title_tv.setText("选择城市");
        id_title_tv.setTextColor(Color.WHITE);
        // One CityBean per array entry, in resource order, so row position matches the array
        // index; an empty array gives an empty list.
        List<CityBean> cities = new ArrayList<>();
        for (String city : getResources().getStringArray(R.array.cities)) {
            CityBean cityBean = new CityBean();
            cityBean.setCity(city);
            cities.add(cityBean);
        }
        id_city_lv.setAdapter(new SeleteCityAdapter(this, R.layout.item_city, cities));
    }

    @Override
    public void setListener() {
        findViewById(R.id.id_action_bar_back_rl).setOnClickListener(this);
        // The listener ignores position and id, so every row behaves the same.
        id_city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finish();
            }
        });
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void onClick(View view) {
        // Only the back area uses this listener, so finishing needs no id check.
        finish();
    }
}
