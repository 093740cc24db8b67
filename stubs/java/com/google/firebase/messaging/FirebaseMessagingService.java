// Stand-in for FCM's FirebaseMessagingService: a push Intent's extras -> onMessageReceived, a new token -> onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /**
     * Each delivery is handled off the main thread, as the app's handler writes to its database.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        AsyncTask.execute(() -> {
            String token = intent.getStringExtra(FirebaseMessaging.EXTRA_NEW_TOKEN);
            if (token != null) {
                onNewToken(token);
            } else {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
