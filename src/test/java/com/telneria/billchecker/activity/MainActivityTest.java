/*
 * Checks MainActivity and the screens it opens under Robolectric: the texts and cards, the
 * reminder alarm and its notification, the about and rate dialogs, the market links, a server
 * notification's link, the ad lifecycle and the screen report. Started activities are taken one at
 * a time from Robolectric's queue. Framework services such as AlarmManager and NotificationManager
 * are inspected through their shadows.
 */
package com.telneria.billchecker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telneria.billchecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        // Each call removes the oldest started intent and returns null when none is left, which
        // the check after the server notification relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsCardsJoinsTopicAndKeepsOneReminderPending() {
        // A first start, so the main screen below starts with an alarm already pending.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Check your electricity bill", text(main, R.id.header));
        assertEquals("Check the bill in the app", text(main, R.id.tv_app));
        assertEquals("Check the bill on the provider's website", text(main, R.id.tv_web));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("all"));
        assertEquals("token received: false", ShadowLog.getLogsForTag("Firebase").get(0).msg);
        // Each start cancels the earlier alarm before setting its own.
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        // 3 × 86,400,000 = 259,200,000 ms; the one-minute tolerance covers the time between
        // scheduling and this check.
        long threeDays = 3 * AlarmManager.INTERVAL_DAY;
        assertTrue(Math.abs(alarms.get(0).getTriggerAtMs() - System.currentTimeMillis() - threeDays) < 60_000);
    }

    @Test
    public void cardsOpenTheIndexOfTheirTag() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.via_app).performClick();
        assertEquals(AppIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The first intent was already consumed, so this one belongs to the second card.
        main.findViewById(R.id.via_web).performClick();
        assertEquals(WebIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutShowsPrivacyLayerThatBackHidesBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_about);
        Intent about = nextStarted();
        assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());

        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, about).setup().get();
        View webLayout = aboutUs.findViewById(R.id.web_layout);
        // The privacy layer starts hidden; the privacy button shows it and loads the policy page.
        assertEquals(View.GONE, webLayout.getVisibility());
        aboutUs.findViewById(R.id.privacy).performClick();
        assertEquals(View.VISIBLE, webLayout.getVisibility());
        assertEquals("https://policy.example/privacy-policy/",
                shadowOf((WebView) aboutUs.findViewById(R.id.webview)).getLastLoadedUrl());

        // The first Back only hides the layer; only the second finishes the activity.
        aboutUs.onBackPressed();
        assertEquals(View.GONE, webLayout.getVisibility());
        assertFalse(aboutUs.isFinishing());
        aboutUs.onBackPressed();
        assertTrue(aboutUs.isFinishing());
    }

    @Test
    public void rateUsButtonOpensDialogThatRatesOrOnlyCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_rate).performClick();
        Intent rate = nextStarted();
        // Default true makes a missing extra fail too, so the intent must carry false explicitly.
        assertFalse(rate.getBooleanExtra("EXITFROMAPP", true));

        RateUsDialog dialog = Robolectric.buildActivity(RateUsDialog.class, rate).setup().get();
        dialog.findViewById(R.id.btn_rate).performClick();
        // Robolectric records the intent instead of resolving it, so no ActivityNotFoundException
        // occurs and only the market branch of openRate runs.
        assertEquals("market://details?id=com.telneria.billchecker", nextStarted().getDataString());

        // A new dialog is built, because the one above finished after rating.
        dialog = Robolectric.buildActivity(RateUsDialog.class, rate).setup().get();
        assertEquals("Later", ((Button) dialog.findViewById(R.id.btn_close)).getText().toString());
        dialog.findViewById(R.id.btn_close).performClick();
        assertTrue(dialog.isFinishing());
        // Without EXITFROMAPP the close button leaves the main screen running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void backOnMainOpensDialogWhoseExitClosesMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back does not finish the main screen itself; it starts the dialog in exit mode and
        // leaves closing to the dialog.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        Intent rate = nextStarted();
        assertEquals(RateUsDialog.class.getName(), rate.getComponent().getClassName());
        assertTrue(rate.getBooleanExtra("EXITFROMAPP", false));

        RateUsDialog dialog = Robolectric.buildActivity(RateUsDialog.class, rate).setup().get();
        Button exit = dialog.findViewById(R.id.btn_close);
        assertEquals("Exit", exit.getText().toString());
        exit.performClick();
        assertTrue(dialog.isFinishing());
        // The dialog's exit reaches back through MainActivity.Finish() and finishes the main
        // screen too.
        assertTrue(main.isFinishing());
    }

    @Test
    public void moreAppsSendsTheMarketSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_more_apps).performClick();
        Intent more = nextStarted();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:Sample Studio", more.getDataString());
    }

    @Test
    public void serverNotificationOpensItsPackageLink() {
        // The same two extras that the push notification's tap intent carries.
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("SERVER_NOTIFICATION", true)
                .putExtra("packagename", "market://details?id=com.example.other");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=com.example.other", link.getDataString());
        // The link is the only activity started; nothing else follows it.
        assertNull(nextStarted());
    }

    @Test
    public void reminderFiresANotificationThatOpensMain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // fireAlarm sends the scheduled broadcast to AlarmCalss.onReceive, and idling the looper
        // lets that run.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 is the fixed id that onReceive posts under.
        Notification reminder = shadowOf(manager).getNotification(1);
        assertEquals("Check your electricity bill", reminder.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(reminder.getChannelId());
        // The channel the notification names must exist in the manager, not only be set on the
        // notification.
        assertNotNull(manager.getNotificationChannel(reminder.getChannelId()));
        assertEquals(MainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bannerFollowsTheScreenAndInterstitialLoadsAtStart() {
        // Read before this test builds any activity, so the interstitial was loaded when the
        // application started.
        assertEquals("loadAd", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The expected list follows GoogleAds' rule that the first start loads and later starts
        // resume; stop adds no call, so two pauses, one resume and one destroy follow the load.
        main.pause().resume().pause().stop().destroy();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView")) {
            calls.add(item.msg);
        }
        assertEquals(List.of("loadAd", "pause", "resume", "pause", "destroy"), calls);
    }

    @Test
    public void screenReportsItsName() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The last logged event belongs to the screen just set up.
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        Pair<String, Bundle> last = events.get(events.size() - 1);
        assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, last.first);
        assertEquals("Main Screen", last.second.getString(FirebaseAnalytics.Param.SCREEN_NAME));
    }
}
