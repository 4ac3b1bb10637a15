/*
 * Shows a rating prompt whose mode comes from the EXITFROMAPP extra. The extra is read once in
 * onCreate and kept in exitFromApp for openClose. openRate sends the user to the store page and
 * closes the dialog. openClose closes the dialog and, in exit mode, the main screen as well.
 */
package com.telneria.billchecker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.telneria.billchecker.R;
import com.telneria.billchecker.ads.AnalyticSingaltonClass;

/**
 * Dialog-style activity asking for a rating. With "EXITFROMAPP" true, opened by Back on
 * MainActivity, its other button leaves the app; otherwise it only closes the dialog.
 */
public class RateUsDialog extends Activity {
    boolean exitFromApp;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the platform rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_us);
        exitFromApp = getIntent().getBooleanExtra("EXITFROMAPP", false);
        if (exitFromApp) {
            ((Button) findViewById(R.id.btn_close)).setText(R.string.exit);
        }
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("RateUs Screen");
    }

    public void openRate(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException ex) {
            // Reached when no app handles the market: scheme, so the https page for the same
            // package opens in a browser instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        finish();
    }

    public void openClose(View view) {
        finish();
        if (exitFromApp) {
            MainActivity.Finish();
        }
    }
}
