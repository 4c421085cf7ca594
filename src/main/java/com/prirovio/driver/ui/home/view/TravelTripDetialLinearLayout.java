/*
 * A card that shows one trip from a TripResult.DataList. onFinishInflate looks up the avatar image
 * and seven text views, and setData fills them. The avatar is loaded with Glide and cropped to a
 * circle, with head_icon shown while it loads and on error. Each text view shows empty text when
 * its value is null or empty. setData must run after inflation, since it writes to the views found
 * there.
 */
package com.prirovio.driver.ui.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.ui.home.entity.TripResult;
import com.prirovio.driver.utils.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;

public class TravelTripDetialLinearLayout extends AutoLinearLayout implements View.OnClickListener {

    /**
     * Used both for the Glide request and for the circle transform.
     */
    private Context context;
    private ImageView id_travel_trip_head_im;
    private TextView id_travel_trip_detail_name_tv;
    private TextView id_travel_trip_detail_phone_tv;
    private TextView id_travel_trip_detail_countprice_tv;
    private TextView id_travel_trip_detail_order_number_tv;
    private TextView id_travel_trip_detail_order_time_tv;
    private TextView id_travel_trip_detail_start_site_tv;
    private TextView id_travel_trip_detail_end_site_tv;

    public TravelTripDetialLinearLayout(Context context) {
        this(context, null);
    }

    public TravelTripDetialLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelTripDetialLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        id_travel_trip_head_im = findViewById(R.id.id_travel_trip_head_im);
        id_travel_trip_detail_name_tv = findViewById(R.id.id_travel_trip_detail_name_tv);
        id_travel_trip_detail_phone_tv = findViewById(R.id.id_travel_trip_detail_phone_tv);
        id_travel_trip_detail_countprice_tv = findViewById(R.id.id_travel_trip_detail_countprice_tv);
        id_travel_trip_detail_order_number_tv = findViewById(R.id.id_travel_trip_detail_order_number_tv);
        id_travel_trip_detail_order_time_tv = findViewById(R.id.id_travel_trip_detail_order_time_tv);
        id_travel_trip_detail_start_site_tv = findViewById(R.id.id_travel_trip_detail_start_site_tv);
        id_travel_trip_detail_end_site_tv = findViewById(R.id.id_travel_trip_detail_end_site_tv);

        // Setting an empty listener makes the card clickable without any action, so taps on it are
        // consumed here and do not reach views behind it.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The class's own onClick is empty and is not the listener set in onFinishInflate.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * data must be non-null, though any of its fields may be null or empty.
     */
    public void setData(TripResult.DataList data) {
        // crossFade fades the loaded avatar in over the placeholder.
        Glide.with(context)
                .load(data.getAvatar())
                .crossFade()
                .placeholder(R.drawable.head_icon)
                .error(R.drawable.head_icon)
                .transform(new GlideCircleTransform(context))
                .into(id_travel_trip_head_im);
        id_travel_trip_detail_name_tv.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        id_travel_trip_detail_phone_tv.setText(TextUtils.isEmpty(data.getPhone()) ? "" : data.getPhone());
        id_travel_trip_detail_countprice_tv.setText(TextUtils.isEmpty(data.getCountPrice()) ? "" : data.getCountPrice());
        id_travel_trip_detail_order_number_tv.setText(TextUtils.isEmpty(data.getTrans_no()) ? "" : data.getTrans_no());
        id_travel_trip_detail_order_time_tv.setText(TextUtils.isEmpty(data.getCreated_at()) ? "" : data.getCreated_at());
        id_travel_trip_detail_start_site_tv.setText(TextUtils.isEmpty(data.getStart_site()) ? "" : data.getStart_site());
        id_travel_trip_detail_end_site_tv.setText(TextUtils.isEmpty(data.getEnd_site()) ? "" : data.getEnd_site());
    }
}
