/*
 * Shows nine tappable cards, one per bill source, and opens WebViewActivity for the card the user
 * taps. Each card's view tag is parsed as an integer and sent as the "POSITION" extra, which
 * WebViewActivity maps to a page, so the tags and that mapping must agree. A banner ad follows the
 * activity lifecycle: it starts in onResume, stops in onPause and is released in onDestroy. An
 * interstitial is requested each time a card opens the next screen.
 */
package com.telneria.billchecker.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.telneria.billchecker.R;
import com.telneria.billchecker.ads.AnalyticSingaltonClass;
import com.telneria.billchecker.ads.GoogleAds;
import com.telneria.billchecker.ads.InterstitialAdSingleton;

public class WebIndexActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int IESCO = 1;
    private static final int LESCO = 2;
    private static final int MEPCO = 3;
    private static final int PESCO = 4;
    private static final int GEPCO = 5;
    private static final int QESCO = 6;
    private static final int FESCO = 7;
    private static final int HESCO = 8;
    private static final int KELECTRIC = 9;

    /**
     * Position of the last card tapped, overwritten on each click.
     */
    int tag;
    AppController mGlobal;
    String refNo;
    CardView layoutIesco, layoutLesco, layoutMepco, layoutPesco, layoutGepco, layoutQesco, layoutFesco, layoutHesco,
            layoutKelectric;
    TextView lblIesco, lblLesco, lblMepco, lblPesco, lblGepco, lblQesco, lblFesco, lblHesco, lblKelectric;
    GoogleAds googleAds;
    AdView adview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, or its findViewById calls find nothing.
        setContentView(R.layout.app_index);
        init();
        // Must run in onCreate, because onResume calls googleAds straight after and a null
        // instance would throw there.
        initializeAds();
        sendAnalyticsData();
    }

    private void sendAnalyticsData() {
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("Web Index Screen");
    }

    private void initializeAds() {
        adview = findViewById(R.id.adView);
        googleAds = new GoogleAds(this, adview);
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
     * True only when an active network exists and reports both connected and available; a null
     * from the manager, meaning no active network, gives false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    private void init() {
        mGlobal = (AppController) getApplicationContext();
        lblIesco = findViewById(R.id.lbl_iesco);
        lblLesco = findViewById(R.id.lbl_lesco);
        lblMepco = findViewById(R.id.lbl_mepco);
        lblPesco = findViewById(R.id.lbl_pesco);
        lblGepco = findViewById(R.id.lbl_gepco);
        lblQesco = findViewById(R.id.lbl_qesco);
        lblFesco = findViewById(R.id.lbl_fesco);
        lblHesco = findViewById(R.id.lbl_hesco);
        lblKelectric = findViewById(R.id.lbl_kelectric);

        // Applies the shared heading font held on the application object to all nine labels.
        lblIesco.setTypeface(mGlobal.headingFont);
        lblLesco.setTypeface(mGlobal.headingFont);
        lblMepco.setTypeface(mGlobal.headingFont);
        lblPesco.setTypeface(mGlobal.headingFont);
        lblGepco.setTypeface(mGlobal.headingFont);
        lblQesco.setTypeface(mGlobal.headingFont);
        lblFesco.setTypeface(mGlobal.headingFont);
        lblHesco.setTypeface(mGlobal.headingFont);
        lblKelectric.setTypeface(mGlobal.headingFont);

        layoutIesco = findViewById(R.id.iesco_layout);
        layoutLesco = findViewById(R.id.lesco_layout);
        layoutMepco = findViewById(R.id.mepco_layout);
        layoutPesco = findViewById(R.id.pesco_layout);
        layoutGepco = findViewById(R.id.gepco_layout);
        layoutQesco = findViewById(R.id.qesco_layout);
        layoutFesco = findViewById(R.id.fesco_layout);
        layoutHesco = findViewById(R.id.hesco_layout);
        layoutKelectric = findViewById(R.id.kelectric_layout);

        // One listener serves all nine cards, and onClick tells them apart only by their view
        // tags, not by their ids.
        layoutIesco.setOnClickListener(this);
        layoutLesco.setOnClickListener(this);
        layoutMepco.setOnClickListener(this);
        layoutPesco.setOnClickListener(this);
        layoutGepco.setOnClickListener(this);
        layoutQesco.setOnClickListener(this);
        layoutFesco.setOnClickListener(this);
        layoutHesco.setOnClickListener(this);
        layoutKelectric.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each card needs a numeric tag: a missing tag throws NullPointerException and a
        // non-numeric one throws NumberFormatException. For example, tag "9" sends POSITION 9, the
        // highest page WebViewActivity handles.
        tag = Integer.parseInt(v.getTag().toString());
        Intent intent = new Intent(WebIndexActivity.this, WebViewActivity.class);
        intent.putExtra("POSITION", tag);
        startActivity(intent);
        // Requested on every card tap, after the page screen has been launched.
        InterstitialAdSingleton.getInstance(this).showInterstitial();
    }
}
