/*
 * Schedules a single reminder and turns its broadcast into a notification. setAlarmTime and
 * cancelAlarm build the same PendingIntent through getAlarmIntent, so a cancel finds the alarm a
 * set made. When the alarm fires, the system delivers the broadcast to onReceive, which posts a
 * notification whose tap opens MainActivity.
 */
package com.telneria.billchecker.alarms;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.telneria.billchecker.R;
import com.telneria.billchecker.activity.AppController;
import com.telneria.billchecker.activity.MainActivity;

/**
 * Reminder alarm: setAlarmTime schedules it three days ahead, and when it fires, onReceive posts a
 * notification to check the bill that opens MainActivity.
 */
public class AlarmCalss extends BroadcastReceiver {

    /**
     * INTERVAL_DAY is 86,400,000 ms, so this is 259,200,000 ms.
     */
    private static final long THREE_DAYS = 3 * AlarmManager.INTERVAL_DAY;

    private static PendingIntent getAlarmIntent(Context context) {
        Intent intent = new Intent(context, AlarmCalss.class);
        // Uses the same component and request code 0 each time, so every call yields a
        // PendingIntent equal to the earlier one, which is what cancel matches on.
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    public static void setAlarmTime(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time and wakes the device; calling set with an equal
        // PendingIntent replaces any alarm already pending.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + THREE_DAYS, getAlarmIntent(context));
    }

    public static void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getAlarmIntent(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP brings an
        // existing MainActivity back to the top of its task.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, mainIntent, 0);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, AppController.NOTIFICATION_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Check your electricity bill")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the fixed id 1, so a later reminder replaces one that is still showing.
        notificationManager.notify(1, notificationBuilder.build());
    }
}
