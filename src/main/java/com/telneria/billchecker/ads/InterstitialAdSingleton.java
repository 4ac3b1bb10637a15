package com.telneria.billchecker.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One interstitial for the whole application: loaded at start, shown on navigation when it is
 * ready, and replaced by the next one after it is shown.
 */
public class InterstitialAdSingleton {
    private static InterstitialAdSingleton mInstance;
    private InterstitialAd mInterstitialAd;

    private InterstitialAdSingleton(Context context) {
        mInterstitialAd = new InterstitialAd(context.getApplicationContext());
    }

    public static synchronized InterstitialAdSingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new InterstitialAdSingleton(context);
        }
        return mInstance;
    }

    public void firstInterstitialLoad() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
