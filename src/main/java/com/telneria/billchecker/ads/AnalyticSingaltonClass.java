/*
 * Holds one FirebaseAnalytics handle per process, made on the first getInstance call, and logs a
 * SCREEN_VIEW event carrying the name each screen passes in.
 */
package com.telneria.billchecker.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports screen views to Firebase Analytics under the name each screen gives.
 */
public class AnalyticSingaltonClass {
    private static AnalyticSingaltonClass mInstance;
    private FirebaseAnalytics mFirebaseAnalytics;

    private AnalyticSingaltonClass(Context context) {
        // The application context keeps the long-lived instance from holding on to whichever
        // activity asked first.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    /**
     * Synchronized so that two first calls at once cannot build two instances.
     */
    public static synchronized AnalyticSingaltonClass getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AnalyticSingaltonClass(context);
        }
        return mInstance;
    }

    public void sendScreenAnalytics(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
