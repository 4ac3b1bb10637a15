package com.telneria.billchecker.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.telneria.billchecker.ads.InterstitialAdSingleton;
import com.telneria.billchecker.models.BillModel;

/**
 * Application class shared by all screens; activities cast getApplicationContext() to it to reach
 * headingFont and the request queue.
 */
public class AppController extends MultiDexApplication {

    public int adPos = 0;
    public Typeface headingFont;
    public static final String TAG = "AppController";

    private RequestQueue mRequestQueue;

    private static AppController mInstance;

    public static BillModel billData;

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;

        setTypeFace(this);

        // Starts loading the first interstitial at process start, before any screen asks to show
        // one.
        InterstitialAdSingleton.getInstance(this).firstInterstitialLoad();
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public void setTypeFace(Context context) {
        headingFont = Typeface.createFromAsset(context.getAssets(),
                "bariol_regular_webfont.ttf");
    }

    public RequestQueue getRequestQueue() {
        // Built once on first use with the application context, then reused.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // Does nothing if no request was ever queued.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Has to follow super.attachBaseContext so the secondary dex files are installed before
        // their classes are needed.
        MultiDex.install(this);
    }
}
