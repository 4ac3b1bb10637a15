/*
 * Start screen of the app. It subscribes to a push messaging topic, can open a link delivered by a
 * server notification, schedules a reminder alarm, and lets the user choose between the in-app and
 * web bill lookups. onCreate handles the notification link first, then binds views, builds the
 * banner ad that the lifecycle callbacks start, stop and destroy, and sends analytics. Back
 * presses and the rate entry both go to RateUsDialog. The static mActivity together with Finish
 * lets other code close this screen.
 */
package com.telneria.billchecker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telneria.billchecker.R;
import com.telneria.billchecker.ads.AnalyticSingaltonClass;
import com.telneria.billchecker.ads.GoogleAds;
import com.telneria.billchecker.ads.InterstitialAdSingleton;
import com.telneria.billchecker.alarms.AlarmCalss;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    AppController mGlobal;
    TextView tv_via_app, tv_via_web, tv_header;
    CardView app_layout, web_layout;
    /**
     * Static so that Finish can reach the running instance without holding a reference; init sets
     * it on each creation.
     */
    private static Activity mActivity;
    AdView adview;
    GoogleAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // Logs only whether a token exists, not the token value.
        Log.d("Firebase", "token received: " + (FirebaseInstanceId.getInstance().getToken() != null));
        // Subscribing to the "all" topic makes this device receive messages sent to that topic.
        FirebaseMessaging.getInstance().subscribeToTopic("all");

        // Only launches with SERVER_NOTIFICATION set to true open the link taken from the
        // packagename extra.
        if(getIntent().getBooleanExtra("SERVER_NOTIFICATION", false)) {

            try {
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("packagename")));
                linkIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves resolution to the URI alone, so only
                // browsable activities that handle it can open the link.
                linkIntent.setComponent(null);
                linkIntent.setSelector(null);
                startActivity(linkIntent);
            } catch (ActivityNotFoundException ex) {
                // When no app can handle the link, this app's own store listing opens instead,
                // built from getPackageName.
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(storeIntent);
            }

        }

        init();
        initializeAds();
        sendAnalyticsData();
        setAlarmAfterThreeDays();
    }

    /*
     * Cancels any pending alarm before scheduling a new one,
     * so repeated launches do not stack alarms.
     * */
    public void setAlarmAfterThreeDays() {
        AlarmCalss.cancelAlarm(MainActivity.this);
        AlarmCalss.setAlarmTime(MainActivity.this);
    }

    private void sendAnalyticsData() {
        AnalyticSingaltonClass.getInstance(MainActivity.this).sendScreenAnalytics("Main Screen");
    }

    private void initializeAds()
    {
        adview = findViewById(R.id.adView);
        googleAds = new GoogleAds(MainActivity.this, adview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        googleAds.startAdsCall();
    }

    @Override
    protected void onPause() {
        super.onPause();
        googleAds.stopAdsCall();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        googleAds.destroyAds();
    }

    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available; with no active network it returns false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else if (ni.isConnected()) {
            return ni.isAvailable();
        } else
            return false;
    }

    private void init() {
        mActivity = MainActivity.this;
        mGlobal = (AppController) getApplicationContext();
        tv_via_app = findViewById(R.id.tv_app);
        tv_via_web = findViewById(R.id.tv_web);
        tv_header = findViewById(R.id.header);
        tv_via_app.setTypeface(mGlobal.headingFont);
        tv_via_web.setTypeface(mGlobal.headingFont);
        tv_header.setTypeface(mGlobal.headingFont);

        app_layout = findViewById(R.id.via_app);
        web_layout = findViewById(R.id.via_web);
        // Both cards share onClick, which tells them apart by their view tags.
        app_layout.setOnClickListener(this);
        web_layout.setOnClickListener(this);
    }

    public void openRateUs(View view) {
        openRateUs(false);
        InterstitialAdSingleton.getInstance(this).showInterstitial();
    }

    public void openMoreApps(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:Sample Studio"));
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // Back opens RateUsDialog with EXITFROMAPP set to true instead of finishing, while the
        // rate entry from the layout passes false.
        openRateUs(true);
    }

    private void openRateUs(boolean fromBack) {
        Intent intent = new Intent(MainActivity.this, RateUsDialog.class);
        intent.putExtra("EXITFROMAPP", fromBack);
        startActivity(intent);
    }

    public static void Finish() {
        // The null check covers calls made before any MainActivity has run init.
        if (mActivity != null)
            mActivity.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == R.id.action_about) {
            startActivity(new Intent(MainActivity.this, AboutUs.class));
            InterstitialAdSingleton.getInstance(this).showInterstitial();
        }
        return true;
    }

    @Override
    public void onClick(View view) {

        // Each card's tag must be an integer string: "1" opens AppIndexActivity, and any other
        // number opens WebIndexActivity.
        if (Integer.parseInt(view.getTag().toString()) == 1) {
            startActivity(new Intent(MainActivity.this, AppIndexActivity.class));
        } else {
            startActivity(new Intent(MainActivity.this, WebIndexActivity.class));
        }
        // The interstitial is requested after the next screen is started, whichever card was
        // pressed.
        InterstitialAdSingleton.getInstance(this).showInterstitial();

    }
}
