/*
 * Application class holding state shared by the app's screens: the heading typeface, the last
 * fetched bill and a single Volley request queue. onCreate runs before any activity and records
 * the instance for getInstance. It then loads the font, creates the notification channel on
 * Android 8 and later, and starts the first interstitial load. Multidex is installed in
 * attachBaseContext, which runs before onCreate.
 */
package com.telneria.billchecker.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.telneria.billchecker.R;
import com.telneria.billchecker.ads.InterstitialAdSingleton;
import com.telneria.billchecker.models.BillModel;

public class AppController extends MultiDexApplication {

    public int adPos = 0;
    public Typeface headingFont;
    public static final String TAG = "AppController";
    /** Channel that the push and reminder notifications are posted on. */
    public static final String NOTIFICATION_CHANNEL = "bill_checker";

    private RequestQueue mRequestQueue;

    private static AppController mInstance;

    public static BillModel billData;

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;

        setTypeFace(this);

        // From Android 8 a notification is shown only on a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(
                    NOTIFICATION_CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        InterstitialAdSingleton.getInstance(this).firstInterstitialLoad();
    }

    /**
     * Returns null if called before onCreate has stored the instance.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public void setTypeFace(Context context) {
        headingFont = Typeface.createFromAsset(context.getAssets(),
                "bariol_regular_webfont.ttf");
    }

    /**
     * Creates the queue on first use and reuses it afterwards, so all requests share one queue.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    /**
     * A null or empty tag falls back to TAG, so cancelPendingRequests(TAG) also cancels these
     * requests.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Does nothing when no request was ever queued, since the queue does not exist yet.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
