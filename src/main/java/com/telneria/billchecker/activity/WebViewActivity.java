/*
 * Loads one bill-checking web page, chosen by the "POSITION" extra, into an embedded WebView and
 * keeps navigation inside the app. onCreate runs init before openBillPage because the WebView is
 * looked up and configured there. A banner ad starts, stops and is released in step with the
 * activity lifecycle.
 */
package com.telneria.billchecker.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.telneria.billchecker.R;
import com.telneria.billchecker.ads.AnalyticSingaltonClass;
import com.telneria.billchecker.ads.GoogleAds;

public class WebViewActivity extends AppCompatActivity {

    AdView adview;
    GoogleAds googleAds;
    private WebView webView;
    private AppController mController;
    private TextView options;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        init();
        // A missing extra gives 0, which matches no case and leaves the WebView blank.
        position = getIntent().getIntExtra("POSITION", 0);
        openBillPage(position);
        initializeAds();
        sendAnalyticsData();
    }

    public void openBillPage(int pos) {
        // Positions 1 to 9 each load a fixed page, matching the nine card tags on the index
        // screen; any other value loads nothing.
        switch (pos) {
            case 1:
                webView.loadUrl("http://210.56.23.106:888/iescobill/");
                break;
            case 2:
                webView.loadUrl("http://www.lesco.gov.pk/Modules/CustomerBill/CheckBill.asp");
                break;
            case 3:
                webView.loadUrl("http://210.56.23.106:888/mepcobill/");
                break;
            case 4:
                webView.loadUrl("http://210.56.23.106:888/pescobill/");
                break;
            case 5:
                webView.loadUrl("http://210.56.23.106:888/gepcobill/");
                break;
            case 6:
                webView.loadUrl("http://210.56.23.106:888/qescobill/");
                break;
            case 7:
                webView.loadUrl("http://210.56.23.106:888/fescobill/");
                break;
            case 8:
                webView.loadUrl("http://210.56.23.106:888/hescobill/");
                break;
            case 9:
                webView.loadUrl("http://www.ke.com.pk/customer-services/billing-services/duplicate-bill-3/");
                break;
        }


    }

    public void init() {
        mController = (AppController) getApplicationContext();
        mController.setTypeFace(this);
        webView = findViewById(R.id.webView);
        // Set before any load so that links tapped on the very first page also stay in this view.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        // WebView disables JavaScript by default, so without this, scripts on the loaded pages
        // would not run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Scrollbars draw over the content inside the padding and take no layout width.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    private void sendAnalyticsData() {
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("WebView Screen");
    }

    private void initializeAds() {
        adview = findViewById(R.id.adView);
        googleAds = new GoogleAds(this, adview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // googleAds is created in onCreate, which always runs before onResume, so it is set here.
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

    // Keeps followed links inside this WebView instead of an external browser
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells WebView the app has handled the URL; the loadUrl call above is
            // what actually navigates, for any host.
            return true;
        }
    }
}
