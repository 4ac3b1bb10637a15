/*
 * Shows an about screen whose labels use the app-wide heading font, with a banner ad and a privacy
 * page that opens in a web view layered over the screen. onCreate wires the views, creates the
 * banner helper and sends one screen analytics event. The later lifecycle methods start, stop and
 * destroy that same helper, so they rely on onCreate having run. A flag shared by openWebView and
 * onBackPressed tracks whether the web layer is showing, so back first hides that layer and only a
 * second press leaves the screen.
 */
package com.telneria.billchecker.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.telneria.billchecker.R;
import com.telneria.billchecker.ads.AnalyticSingaltonClass;
import com.telneria.billchecker.ads.GoogleAds;
import com.telneria.billchecker.ads.InterstitialAdSingleton;

public class AboutUs extends AppCompatActivity{
    boolean webViewVisibility=false;
    WebView browser;
    RelativeLayout webLayout;
    AppController controller;
    AdView adview;
    GoogleAds googleAds;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        init();
        initializeAds();
        sendAnalyticsData();
    }
    private void sendAnalyticsData(){
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("Index Screen");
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
     * Reads the font from the application object, so the manifest must declare AppController as
     * the application class or this cast fails.
     */
    private void init()
    {
        controller=(AppController)getApplicationContext();
        browser=findViewById(R.id.webview);
        webLayout=findViewById(R.id.web_layout);
        TextView lblHeader=findViewById(R.id.header);
        TextView lblAppName=findViewById(R.id.appname);
        TextView lblDesc=findViewById(R.id.description);

        TextView lblVersion=findViewById(R.id.version);
        TextView lblPrivacy=findViewById(R.id.privacy);

        lblHeader.setTypeface(controller.headingFont);
        lblAppName.setTypeface(controller.headingFont);
        lblDesc.setTypeface(controller.headingFont);
        lblVersion.setTypeface(controller.headingFont);
        lblPrivacy.setTypeface(controller.headingFont);
    }
    /**
     * Takes a View so it can serve as a click handler. It shows the web layer, loads the policy
     * page, raises the layer above the other views and then shows an interstitial ad.
     */
    public void openWebView(View v)
    {
        webLayout.setVisibility(View.VISIBLE);
        browser.loadUrl("https://policy.example/privacy-policy/");
        webViewVisibility=true;
        webLayout.bringToFront();
        InterstitialAdSingleton.getInstance(this).showInterstitial();
    }

    @Override
    public void onBackPressed() {
        if (webViewVisibility){
            webLayout.setVisibility(View.GONE);
            webViewVisibility=false;
        }
        else{
        super.onBackPressed();
        }
    }
}
