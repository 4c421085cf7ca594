/*
 * Shows a waiting-for-passenger panel. After inflation it looks up its cancel button, avatar image
 * and elapsed-time text, and a tap on the cancel button opens TravelCancelActivity. setData loads
 * the passenger's avatar as a circle and restarts a once-per-second timer on the Handler. Each
 * tick adds TIME to waitedMillis, shows the total formatted by DataUtils.getCountTimeByLong and
 * reposts itself. The timer keeps running until onDestroy removes the pending runnable, so the
 * owner has to call onDestroy when the panel goes away.
 */
package com.prirovio.driver.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirovio.driver.R;
import com.prirovio.driver.ui.home.activity.TravelCancelActivity;
import com.prirovio.driver.utils.DataUtils;
import com.prirovio.driver.utils.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoRelativeLayout;

public class WaitingOrderRelativeLayout extends AutoRelativeLayout implements View.OnClickListener{
    private Context context;
    private Button id_order_cancel_bt;
    private ImageView id_waiting_passenfers_im;
    private TextView id_time_waiting_tv;
    /**
     * Keeps the context for the Glide load and for starting the cancel screen; the other two
     * constructors both end up here.
     */
    public WaitingOrderRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    public WaitingOrderRelativeLayout(Context context) {
        this(context,null);
    }

    public WaitingOrderRelativeLayout(Context context, AttributeSet attrs) {
       this(context,attrs,0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation, so these lookups cannot go in the constructors;
        // until this runs the three fields are null.
        id_order_cancel_bt= findViewById(R.id.id_order_cancel_bt);
        id_waiting_passenfers_im= findViewById(R.id.id_waiting_passenfers_im);
        id_time_waiting_tv= findViewById(R.id.id_time_waiting_tv);

        id_order_cancel_bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.id_order_cancel_bt://订单取消
                context.startActivity(new Intent(context, TravelCancelActivity.class));
                break;
        }
    }

    /**
     * Elapsed waiting time in milliseconds; setData resets it and only the runnable advances it.
     */
    private long waitedMillis = 0;
    private int TIME=1000;
    public void setData(String headImageUrl){
        Glide.with(context)
                .load(headImageUrl)
                .crossFade()
                .placeholder(R.drawable.head_icon)
                .error(R.drawable.head_icon)
                .transform(new GlideCircleTransform(context))
                .into(id_waiting_passenfers_im);
        waitedMillis=0;
        // Removing first keeps a single tick chain. Without it, two setData calls would start two
        // chains and the clock would gain 2000 ms every second.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, TIME);
    }
    /**
     * Built without a Looper argument, so it posts to the thread that creates the view, and the
     * runnable updates the text view on that thread.
     */
    Handler handler=new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Each tick adds the TIME delay, 1000 ms. After three ticks waitedMillis
                // is 3000.
                waitedMillis=waitedMillis+TIME;
                id_time_waiting_tv.setText(DataUtils.getCountTimeByLong(waitedMillis));
                handler.postDelayed(this, TIME);
            }catch (Exception e){
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };

    public void onDestroy() {
        handler.removeCallbacks(runnable);
    }
}
