// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the device token is made once, kept in SharedPreferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    /** Extra of the intent that hands a newly made token to the messaging service. */
    static final String EXTRA_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Succeeds with the kept token; the first call makes it and passes it to the app's
     * MESSAGING_EVENT service (onNewToken).
     */
    public Task<String> getToken() {
        Context context = application();
        SharedPreferences prefs = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
            context.startService(new Intent("com.google.firebase.MESSAGING_EVENT")
                    .setPackage(context.getPackageName())
                    .putExtra(EXTRA_NEW_TOKEN, token));
        }
        return Tasks.forResult(token);
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
