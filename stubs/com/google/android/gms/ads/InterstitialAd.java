// Stand-in for Google Mobile Ads' InterstitialAd: a load finishes later on the main thread, as a
// real one does, then tells the listener; show() puts a plain full-screen placeholder on top of
// the current screen, which Back dismisses. No network, no real ads.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The real setAdUnitId throws if the id is set a second time; this one just overwrites it.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This load always succeeds, ignores the request and never checks that a unit id is set,
     * whereas the real loadAd throws without one and can fail.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The placeholder is shown even before any load finishes; the real show() displays nothing
     * until an ad is loaded, and uses its own activity rather than a dialog.
     */
    public void show() {
        TextView placeholder = new TextView(context);
        placeholder.setText("Interstitial ad\n" + adUnitId + "\n\nBack to close");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.show();
    }
}
