// Stand-in for Firebase Cloud Messaging's service (the real one needs Google's servers and a
// project's keys): it delivers no message by itself. Each intent it is started with becomes a
// RemoteMessage, handed to onMessageReceived on a background thread; then the service stops.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        final Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        new Thread(new Runnable() {
            @Override
            public void run() {
                onMessageReceived(new RemoteMessage(extras));
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
