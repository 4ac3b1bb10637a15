/*
 * Displays one fetched electricity bill from the shared AppController.billData and titles the
 * screen from the "POS" extra. From here the user can share a screenshot of the bill or open the
 * payment history. onCreate fills every view through init, then builds the banner ad, whose
 * GoogleAds object is then driven by onResume, onPause and onDestroy. The share menu item captures
 * the scrolling layout as a bitmap, writes it as a PNG into the app cache and hands a FileProvider
 * URI to a chooser. openHistory forwards the same position so History shows the same title.
 */
package com.telneria.billchecker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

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

public class BillActivity extends AppCompatActivity{
    private AppController mController;
    private TextView  refValue;
    private TextView lblBillingMonth, name, fname, address, payable, afterPayable, lblPayable, lblAfterPayable,
            dueDateValue, lblDueDateValue, billingMonth, lbl_history;

    /**
     * Indexed by POS minus one, so POS must lie in 1 to 8: POS 1 gives index 0, the first entry,
     * and POS 8 gives index 7, the last.
     */
    private String[] companyNames = new String[]{"IESCO", "LESCO", "MEPCO", "PESCO",
            "GEPCO", "QESCO", "FESCO", "HESCO"};
    AdView adview;
    GoogleAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bill_activity);
        init();
        // Defaults to 1 when the extra is absent, which selects the first name.
        int position = getIntent().getIntExtra("POS", 1);
        getSupportActionBar().setTitle(companyNames[position - 1]);
        initializeAds();
        sendAnalyticsData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates menu_share, whose action_history item is handled below as the share action.
        inflater.inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == R.id.action_history) {
            // Turning on the drawing cache lets getDrawingCache return the ScrollView as currently
            // rendered; that bitmap is shared, then an interstitial ad is shown.
            ScrollView layout = findViewById(R.id.bill_layout);
            layout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
            shareImage(bitmap);
            InterstitialAdSingleton.getInstance(BillActivity.this).showInterstitial();
        }
        // Returns true for every item, so no menu press is passed on to the superclass handling.
        return true;
    }

    private void sendAnalyticsData() {
        AnalyticSingaltonClass.getInstance(BillActivity.this).sendScreenAnalytics("BillActivity Screen");
    }


    private void initializeAds()
    {
        adview = findViewById(R.id.adView);
        // googleAds is built here in onCreate, and onResume, onPause and onDestroy all call it, so
        // this must run before the first onResume.
        googleAds = new GoogleAds(BillActivity.this, adview);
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
     * Public with a single View parameter, the form a layout onClick attribute needs. Passes the
     * POS value on under the "TITLE" key with the same default of 1, so History indexes the same
     * name list.
     */
    public void openHistory(View view) {
        Intent intent = new Intent(BillActivity.this, History.class);
        intent.putExtra("TITLE", getIntent().getIntExtra("POS", 1));
        startActivity(intent);
        InterstitialAdSingleton.getInstance(this).showInterstitial();
    }

    private void init() {
        // The cast requires the application object to be an AppController. billData must already
        // hold the bill, since init reads it without checks.
        mController = (AppController) getApplicationContext();
        refValue = findViewById(R.id.refvalue);
        name = findViewById(R.id.name);
        lbl_history = findViewById(R.id.lbl_history);

        fname = findViewById(R.id.fname);
        address = findViewById(R.id.address);

        payable = findViewById(R.id.payable_value);
        afterPayable = findViewById(R.id.after_date_payable_value);
        lblPayable = findViewById(R.id.payable_lbl);
        lblAfterPayable = findViewById(R.id.after_date_payable_lbl);


        dueDateValue = findViewById(R.id.duedate_value);
        lblDueDateValue = findViewById(R.id.lbl_duedate);
        billingMonth = findViewById(R.id.billmonth_value);
        lblBillingMonth = findViewById(R.id.lbl_billmonth);


        refValue.setTypeface(mController.headingFont);
        lbl_history.setTypeface(mController.headingFont);

        address.setTypeface(mController.headingFont);
        payable.setTypeface(mController.headingFont);
        afterPayable.setTypeface(mController.headingFont);
        lblPayable.setTypeface(mController.headingFont);
        lblAfterPayable.setTypeface(mController.headingFont);


        dueDateValue.setTypeface(mController.headingFont);
        lblDueDateValue.setTypeface(mController.headingFont);
        billingMonth.setTypeface(mController.headingFont);
        lblBillingMonth.setTypeface(mController.headingFont);


        // The reference number comes from the launching intent's REFNO extra, while every other
        // value shown comes from billData.
        refValue.setText("REF No: " + getIntent().getStringExtra("REFNO"));
        name.setText(mController.billData.getConsumerName());
        fname.setText(mController.billData.getConsumerFName());
        address.setText(mController.billData.getConsumerAddress1() + " " + mController.billData.getConsumerAddress2());
        payable.setText(mController.billData.getNetBill());
        // The amount after the due date is the net bill plus the late payment surcharge, both
        // parsed as whole numbers: a net bill of "1500" and a surcharge of "150" display "1650".
        int payableAfterDate = Integer.parseInt(mController.billData.getNetBill())
                + Integer.parseInt(mController.billData.getLatePaymentSurcharge());
        afterPayable.setText(""+payableAfterDate);
        dueDateValue.setText(mController.billData.getBillDueDate());
        billingMonth.setText(mController.billData.getBillMonth());
    }



    /**
     * Writes to the same cache file, images/image.png, on each share, so each capture replaces the
     * previous one.
     */
    private void shareImage(Bitmap bitmap) {


        try {
            File file = new File(BillActivity.this.getCacheDir(), "images");
            file.mkdirs();
            FileOutputStream fOut = new FileOutputStream(file + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(BillActivity.this.getCacheDir(), "images");

        // The authority string must match a FileProvider declared for this app, and the cache
        // images folder must be among its shared paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.telneria.billchecker.fileprovider", new File(imagePath, "image.png"));


        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Grants the receiving app temporary read access to the content URI, which it could
            // not open otherwise.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, BillActivity.this.getContentResolver().getType(uri));
            // EXTRA_STREAM carries the image to the share target; the subject and text extras go
            // along with it.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Electricity Bill");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.wapda_msg));
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }
}
