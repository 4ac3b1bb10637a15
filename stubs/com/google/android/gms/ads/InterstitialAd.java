// Stand-in for Google Mobile Ads' interstitial (the real service needs Google's servers and a
// project's keys): a load is logged but never completes, so it never reports loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        Log.d(TAG, "loadAd");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.d(TAG, "show");
    }
}
