// Stand-in for Google Mobile Ads' banner view (the real service needs Google's servers and a
// project's keys): it serves no ad and stays empty; it logs each call it gets.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static final String TAG = "AdView";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.d(TAG, "loadAd");
    }

    public void resume() {
        Log.d(TAG, "resume");
    }

    public void pause() {
        Log.d(TAG, "pause");
    }

    public void destroy() {
        Log.d(TAG, "destroy");
    }
}
