/*
 * Home screen listing nine electricity companies as cards, each leading to a bill lookup. A card
 * click reads the card's numeric tag: one company opens a web view screen directly, and the others
 * open a reference number dialog that returns a result. When the dialog reports success, the
 * reference number is put into a URL taken from the stored configuration and fetched through a
 * Volley helper, whose callback downloaded opens the bill screen. The tag and reference number
 * stay in fields between these steps, because the callback arrives later and needs both. Banner
 * ads follow the activity lifecycle, and an interstitial shows on every card click.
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
import com.telneria.billchecker.helper.FlickrPhotoInterface;
import com.telneria.billchecker.helper.OnlineVolleyCallRequest;
import com.telneria.billchecker.helper.ConfigHelper;
import com.telneria.billchecker.models.BillModel;

import org.json.JSONException;
import org.json.JSONObject;

public class AppIndexActivity extends AppCompatActivity implements View.OnClickListener, FlickrPhotoInterface {

    /**
     * Company codes. Each card's view tag must hold one of these numbers as text, since onClick
     * parses the tag to pick the target screen and pass the code on.
     */
    private static final int IESCO       = 1;
    private static final int LESCO       = 2;
    private static final int MEPCO       = 3;
    private static final int PESCO       = 4;
    private static final int GEPCO       = 5;
    private static final int QESCO       = 6;
    private static final int FESCO       = 7;
    private static final int HESCO       = 8;
    private static final int KELECTRIC   = 9;
    
    AppController     mGlobal;

    TextView          lblIesco, lblLesco, lblMepco, lblPesco, lblGepco, lblQesco, lblFesco, lblHesco, lblKelectric;

    CardView          layoutIesco, layoutLesco, layoutMepco, layoutPesco, layoutGepco, layoutQesco, layoutFesco, layoutHesco, layoutKelectric;
    
    String            refNo;
    
    /**
     * Company code of the last clicked card, kept so downloaded can pass it to the bill screen.
     */
    int tag;
    
    AdView adview;
    GoogleAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_index);

        init();
        initializeAds();
        sendAnalyticsData();
    }
    private void sendAnalyticsData(){

        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("App Index Screen");

    }
    private void  initializeAds(){

        adview=findViewById(R.id.adView);
        googleAds=new GoogleAds(this, adview);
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
     * True only when an active network exists and reports itself both connected and available.
     * With no active network, getActiveNetworkInfo gives null and this returns false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if(ni != null && ni.isConnected() && ni.isAvailable())
            return true;
        
        return false;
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
        layoutKelectric= findViewById(R.id.kelectric_layout);
        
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
    public void onClick(View view) {
        Intent i;
        // A tag that is not a plain integer makes parseInt throw NumberFormatException. For
        // example, a tag of "9" gives KELECTRIC and the web view path, while "2" opens the dialog
        // with LESCO as POS.
        tag=Integer.parseInt(view.getTag().toString());

        if (tag==KELECTRIC){
            i = new Intent(this, WebViewActivity.class);
            i.putExtra("POSITION", tag);
            startActivity(i);
        }
        else{
            i = new Intent(this, ReferenceNoDialog.class);
            i.putExtra("POS", tag);
            // Request code 1 is what onActivityResult checks to recognise the dialog's reply.
            startActivityForResult(i, 1);
        }
        InterstitialAdSingleton.getInstance(this).showInterstitial();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if(requestCode==1)
        {
            // Clears the bill from any earlier lookup before a new one begins.
            AppController.billData = null;
            
            if(data.getBooleanExtra("SUCCESS", false))
            {
                refNo = data.getStringExtra("REF_NO");
                
                // The stored value is JSON text. Its "##" placeholders are filled with the
                // reference number, then the url_lhr field is read and any "##" in it is filled
                // again. If parsing fails, the request goes to the filled config text itself.
                String url = ConfigHelper.getData(this, ConfigHelper.keyPrefix + "About", "encrypt");
                url = url.replace("##", refNo);

				try {
					JSONObject mainObject = new JSONObject(url);
					url = mainObject.getString("url_lhr");
					url = url.replace("##", refNo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
                
                
                // The activity registers itself as listener, so the helper's result comes back
                // through downloaded.
                OnlineVolleyCallRequest onlineVolleyCallRequest = new OnlineVolleyCallRequest();
                onlineVolleyCallRequest.setListener(this);
                onlineVolleyCallRequest.makeStringRequest(this, url);
            }
        }
    }

    @Override
    public void downloaded(BillModel model) {
        // A null model means no bill was obtained, and the screen then stays as it is.
        if(model!=null)
        {
            Intent intent = new Intent(this, BillActivity.class);
            intent.putExtra("POS", this.tag);
            intent.putExtra("REFNO", refNo);
            startActivity(intent);
        }
    }
}
