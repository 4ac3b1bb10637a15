/*
 * Launches, under Robolectric, whatever activity the package's launcher intent names, with the
 * server from BillService.start() running. It then walks the window's view tree and prints each
 * visible text. The server is stopped in finally, even when the launch throws.
 */
package com.telneria.billchecker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import billservice.BillService;

/**
 * Starts the app as a user would: the bill service stand-in, then the manifest's MAIN/LAUNCHER
 * activity, and prints the texts its screen shows. Run with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer billService = BillService.start();
        try {
            // Returns the manifest's MAIN/LAUNCHER entry, and its component gives the class to
            // build, so a different launcher activity needs no change here.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.telneria.billchecker");
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            System.out.println("Started " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
        } finally {
            billService.stop(0);
        }
    }

    private static void print(View view) {
        // isShown also checks ancestors, so a hidden container prints none of its texts; buttons
        // are TextViews and print their labels.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
