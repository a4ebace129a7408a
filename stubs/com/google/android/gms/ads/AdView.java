// Stand-in for Google Mobile Ads' banner AdView: inflated from a layout, it shows a plain
// placeholder banner once an ad is requested. No network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The real AdView is a ViewGroup and needs an ad size and unit id before loading; this TextView
 * checks neither.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored and the placeholder appears at once, whereas a real load completes
     * asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }
}
