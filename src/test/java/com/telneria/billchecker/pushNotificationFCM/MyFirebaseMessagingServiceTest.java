/*
 * Feeds data messages to MyFirebaseMessagingService the way Firebase delivers them, as a
 * MESSAGING_EVENT intent. It then checks the notification the service posts: the title and text
 * from the message, a channel that exists, and a tap intent to MainActivity. That intent carries
 * SERVER_NOTIFICATION and the message's package link, the extras MainActivityTest shows
 * MainActivity turning into a store link.
 */
package com.telneria.billchecker.pushNotificationFCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telneria.billchecker.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void dataMessageBecomesNotificationWhoseTapOpensMainWithTheLink() throws Exception {
        Notification notification = deliver("New app", "market://details?id=com.example.other");
        assertEquals("New app", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try our new app", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.getChannelId());
        assertNotNull(manager().getNotificationChannel(notification.getChannelId()));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("SERVER_NOTIFICATION", false));
        assertEquals("market://details?id=com.example.other", tap.getStringExtra("packagename"));
    }

    @Test
    public void secondMessageBeforeTheTapOpensItsOwnLink() throws Exception {
        // Both messages are shown under id 0, so the second replaces the first; its tap must still
        // open the second link, not one kept from the first.
        deliver("First app", "market://details?id=com.example.first");
        Notification second = deliver("Second app", "market://details?id=com.example.second");
        assertEquals("market://details?id=com.example.second",
                shadowOf(second.contentIntent).getSavedIntent().getStringExtra("packagename"));
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Starts the service with one data message and waits for the notification showing its title. */
    private static Notification deliver(String title, String packageName) throws Exception {
        // Data keys travel as intent extras, and from names the topic the app joins, which
        // MainActivityTest checks as all.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/all")
                .putExtra("title", title)
                .putExtra("message", "Try our new app")
                .putExtra("package_name", packageName);
        // The service may post the notification after startCommand returns, so the loop below
        // polls for it.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        ShadowNotificationManager notifications = shadowOf(manager());
        // Up to 500 rounds of 10 ms, about 5 seconds, idling the main looper each round.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Notification shown = notifications.getNotification(0);
            // Matching on the title keeps a notification left at id 0 by an earlier delivery from
            // being taken for this one.
            if (shown != null && title.equals(shown.extras.getString(Notification.EXTRA_TITLE))) {
                return shown;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no notification titled " + title);
    }
}
