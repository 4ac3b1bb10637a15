package com.telneria.billchecker.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Drives one screen's banner through that screen's lifecycle: the first startAdsCall loads it,
 * later ones resume it.
 */
public class GoogleAds {
    private AdView adView;
    private boolean loaded = false;

    public GoogleAds(Activity activity, AdView adView) {
        this.adView = adView;
    }

    public void startAdsCall() {
        if (!loaded) {
            adView.loadAd(new AdRequest.Builder().build());
            loaded = true;
        } else {
            adView.resume();
        }
    }

    public void stopAdsCall() {
        adView.pause();
    }

    public void destroyAds() {
        adView.destroy();
    }
}
