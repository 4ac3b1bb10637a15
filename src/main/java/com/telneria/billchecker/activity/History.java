/*
 * Shows twelve months of billing history from the shared AppController.billData, pairing each
 * month label with its payment. It also offers the same screenshot sharing as the bill screen.
 * onCreate binds and fills the views in init, then builds the banner ad that onResume, onPause and
 * onDestroy start, stop and destroy. It then sends a screen analytics event and finally titles the
 * screen from the "TITLE" extra. Sharing captures the bill_layout RelativeLayout into a PNG in the
 * app cache, exposes it through FileProvider, opens a chooser and then shows an interstitial ad.
 */
package com.telneria.billchecker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.telneria.billchecker.R;
import com.telneria.billchecker.ads.AnalyticSingaltonClass;
import com.telneria.billchecker.ads.GoogleAds;
import com.telneria.billchecker.ads.InterstitialAdSingleton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class History extends AppCompatActivity{
    private AppController mController;
    /**
     * mon1 to mon12 hold the month labels and pay1 to pay12 the matching payment amounts; the same
     * number always refers to the same history entry.
     */
    private TextView mon1, mon2, mon3, mon4, mon5, mon6, mon7, mon8, mon9, mon10, mon11, mon12, pay1, pay2, pay3, pay4, pay5, pay6, pay7, pay8, pay9, pay10, pay11, pay12;
    AdView adview;
    GoogleAds googleAds;
    /**
     * Indexed by TITLE minus one, so TITLE must lie in 1 to 8; for example, TITLE 3 selects index
     * 2, the third name.
     */
    private String[] companyNames = new String[]{"IESCO", "LESCO", "MEPCO", "PESCO",
            "GEPCO", "QESCO", "FESCO", "HESCO"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        init();
        initializeAds();
        sendAnalyticsData();
        // Defaults to 1, the first name, when the intent carries no TITLE extra; BillActivity sets
        // this extra from its own POS extra.
        int position = getIntent().getIntExtra("TITLE", 1);
        getSupportActionBar().setTitle(companyNames[position-1]);
    }

    private void init() {
        // The cast requires the application object to be an AppController. billData must already
        // be loaded, as every getter below is called on it without checks.
        mController = (AppController) getApplicationContext();
        mon1 = findViewById(R.id.month1);
        mon2 = findViewById(R.id.month2);
        mon3 = findViewById(R.id.month3);
        mon4 = findViewById(R.id.month4);
        mon5 = findViewById(R.id.month5);
        mon6 = findViewById(R.id.month6);
        mon7 = findViewById(R.id.month7);
        mon8 = findViewById(R.id.month8);
        mon9 = findViewById(R.id.month9);
        mon10 = findViewById(R.id.month10);
        mon11 = findViewById(R.id.month11);
        mon12 = findViewById(R.id.month12);


        pay1 = findViewById(R.id.payment1);
        pay2 = findViewById(R.id.payment2);
        pay3 = findViewById(R.id.payment3);
        pay4 = findViewById(R.id.payment4);
        pay5 = findViewById(R.id.payment5);
        pay6 = findViewById(R.id.payment6);
        pay7 = findViewById(R.id.payment7);
        pay8 = findViewById(R.id.payment8);
        pay9 = findViewById(R.id.payment9);
        pay10 = findViewById(R.id.payment10);
        pay11 = findViewById(R.id.payment11);
        pay12 = findViewById(R.id.payment12);

        // Every label and amount uses the shared heading font, the same one the bill screen
        // applies.
        mon1.setTypeface(mController.headingFont);
        mon2.setTypeface(mController.headingFont);
        mon3.setTypeface(mController.headingFont);
        mon4.setTypeface(mController.headingFont);
        mon5.setTypeface(mController.headingFont);
        mon6.setTypeface(mController.headingFont);
        mon7.setTypeface(mController.headingFont);
        mon8.setTypeface(mController.headingFont);
        mon9.setTypeface(mController.headingFont);
        mon10.setTypeface(mController.headingFont);
        mon11.setTypeface(mController.headingFont);
        mon12.setTypeface(mController.headingFont);


        pay1.setTypeface(mController.headingFont);
        pay2.setTypeface(mController.headingFont);
        pay3.setTypeface(mController.headingFont);
        pay4.setTypeface(mController.headingFont);
        pay5.setTypeface(mController.headingFont);
        pay6.setTypeface(mController.headingFont);
        pay7.setTypeface(mController.headingFont);
        pay8.setTypeface(mController.headingFont);
        pay9.setTypeface(mController.headingFont);
        pay10.setTypeface(mController.headingFont);
        pay11.setTypeface(mController.headingFont);
        pay12.setTypeface(mController.headingFont);


        // Entry n of the history pairs getGbHistMMn with getPaymentn; for example, mon4 takes
        // getGbHistMM4 and pay4 takes getPayment4. Keep both halves of a pair on the same index
        // when editing.
        mon1.setText(mController.billData.getGbHistMM1());
        pay1.setText(mController.billData.getPayment1());
        mon2.setText(mController.billData.getGbHistMM2());
        pay2.setText(mController.billData.getPayment2());
        mon3.setText(mController.billData.getGbHistMM3());
        pay3.setText(mController.billData.getPayment3());
        mon4.setText(mController.billData.getGbHistMM4());
        pay4.setText(mController.billData.getPayment4());
        mon5.setText(mController.billData.getGbHistMM5());
        pay5.setText(mController.billData.getPayment5());
        mon6.setText(mController.billData.getGbHistMM6());
        pay6.setText(mController.billData.getPayment6());
        mon7.setText(mController.billData.getGbHistMM7());
        pay7.setText(mController.billData.getPayment7());
        mon8.setText(mController.billData.getGbHistMM8());
        pay8.setText(mController.billData.getPayment8());
        mon9.setText(mController.billData.getGbHistMM9());
        pay9.setText(mController.billData.getPayment9());
        mon10.setText(mController.billData.getGbHistMM10());
        pay10.setText(mController.billData.getPayment10());
        mon11.setText(mController.billData.getGbHistMM11());
        pay11.setText(mController.billData.getPayment11());
        mon12.setText(mController.billData.getGbHistMM12());
        pay12.setText(mController.billData.getPayment12());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Uses the same menu_share menu as the bill screen, so its action_history item triggers
        // sharing here too.
        inflater.inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == R.id.action_history) {
            // The id is bill_layout, as in BillActivity, but here the view is assigned to a
            // RelativeLayout, so a different root type in activity_history would throw
            // ClassCastException.
            RelativeLayout layout = findViewById(R.id.bill_layout);
            // With the drawing cache on, getDrawingCache returns the layout as currently drawn,
            // and that becomes the shared bitmap.
            layout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
            shareImage(bitmap);
            InterstitialAdSingleton.getInstance(History.this).showInterstitial();
        }
        // Returns true for every item, consuming all menu presses.
        return true;
    }


    private void sendAnalyticsData() {
        AnalyticSingaltonClass.getInstance(History.this).sendScreenAnalytics("History Screen");
    }

    private void initializeAds()
    {
        adview = findViewById(R.id.adView);
        // Created in onCreate so that the lifecycle methods below find googleAds set before they
        // call it.
        googleAds = new GoogleAds(History.this, adview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads run only while the screen is in the foreground; onPause stops them and onDestroy
        // releases them.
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
     * Writes the bitmap as a lossless PNG to images/image.png in the cache, replacing any earlier
     * capture. It then shares the image through a content URI rather than a file path.
     */
    private void shareImage(Bitmap bitmap) {


        try {
            File file = new File(History.this.getCacheDir(), "images");
            file.mkdirs();
            FileOutputStream fOut = new FileOutputStream(file + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(History.this.getCacheDir(), "images");

        // The authority must match the app's FileProvider declaration, and the images cache folder
        // must be covered by its paths; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.telneria.billchecker.fileprovider", new File(imagePath, "image.png"));


        if (uri != null) {
            Intent shareIntent = new Intent();

            shareIntent.setAction(Intent.ACTION_SEND);
            // Read permission on the URI is granted to whichever app the user picks, since the
            // file lives in the app's private cache.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, History.this.getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Electricity Bill");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.wapda_msg));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }
}
