/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification. The text fields
 * and two image URLs are read from the message's data map, and both images are downloaded one
 * after the other on the calling thread. The notification is then built, and tapping it opens
 * MainActivity with the package name from the message. The two bitmap fields carry the images from
 * onMessageReceived to sendNotification, so they must be filled before the notification is built.
 * Every notification is posted under the same ID, so a new one replaces the one before it.
 */
package com.telneria.billchecker.pushNotificationFCM;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telneria.billchecker.R;
import com.telneria.billchecker.activity.AppController;
import com.telneria.billchecker.activity.MainActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessageService";

    /**
     * These fields are overwritten on each message. If a download fails they hold null, and the
     * builder gets null for the large icon and for the big picture.
     */
    Bitmap promotionalBitmap;
    Bitmap largeIconBitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());


        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Map lookups return null for a missing key. The title and text are then null, and a
        // missing image key makes the download fail and return null.
        String messageBody = remoteMessage.getData().get("message");
        String package_name = remoteMessage.getData().get("package_name");
        String title = remoteMessage.getData().get("title");
        String promotional_image = remoteMessage.getData().get("promotional_image");
        String largeIconURI = remoteMessage.getData().get("largeIconURI");

        // Both downloads must finish before sendNotification runs, because it reads these fields
        // rather than taking the bitmaps as arguments.
        promotionalBitmap = getBitmapfromUrl(promotional_image);
        largeIconBitmap = getBitmapfromUrl(largeIconURI);


        sendNotification(title, messageBody, package_name);
    }

    private void sendNotification(String title, String messageBody, String package_name) {

        // MainActivity receives a flag marking the launch as coming from a server notification,
        // plus the package name, which may be null.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("SERVER_NOTIFICATION", true);
        intent.putExtra("packagename", package_name);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once; FLAG_UPDATE_CURRENT gives a
        // pending intent still unsent this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, AppController.NOTIFICATION_CHANNEL)
                .setLargeIcon(largeIconBitmap)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(promotionalBitmap))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed ID of 0 means each new message replaces the notification still showing instead
        // of adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Opens an HTTP connection to the URL and decodes the response body into a Bitmap. Any
     * exception, including a null or malformed URL or a network error, is caught and gives null.
     * decodeStream can also return null if the bytes are not an image. The connection is always
     * disconnected in the finally block.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            // Try-with-resources closes the stream before the finally block disconnects the
            // connection.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


}
