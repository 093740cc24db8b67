/*
 * Runs one self-rescheduling loop. onStartCommand puts the service in the foreground and sends at
 * once. Each send path ends in scheduleNext or stopSelf, and the single sendRunnable posted on the
 * main-thread handler restarts the cycle. onDestroy sets destroyed, cancels the pending run and
 * drops the request in flight, so no later callback reschedules.
 */
package ro.solvodor.mandarinmobiledelivery.sendlocation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.LocationServices;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendLocationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.SendLocationResponse;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Foreground service that reports the device location to the server (send_location) and reports
 * again after the location_report_interval, in seconds, of each answer. An answer without an
 * interval, or a refusal, stops it. Without a fix, a network or a reply it tries again after the
 * last interval (60 s until the server names one).
 */
public class SendLocationForegroundService extends Service {

    private static final String CHANNEL_ID = "ro.solvodor.mandarinmobiledelivery.sendlocation.SendLocationChannel";

    /**
     * Main looper, so every run and every rescheduling happens on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks can cancel whatever run is pending.
     */
    private final Runnable sendRunnable = this::sendLocation;
    /**
     * Delay in seconds between reports; each valid server answer replaces it.
     */
    private int intervalSeconds = 60;
    private Subscription subscription;
    /**
     * Set in onDestroy; a location callback that arrives later then does nothing.
     */
    private boolean destroyed;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android 8 a foreground notification needs a channel; creating an existing one again
        // is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // The intent is null when the system restarts the sticky service, so the content text is
        // then left unset.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(intent != null ? intent.getStringExtra("inputExtra") : null)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
        startForeground(1, notification);

        // A repeated start drops the pending run before sending, so loops never stack.
        handler.removeCallbacks(sendRunnable);
        sendLocation();
        // START_STICKY asks the system to recreate the service if it is killed, delivering a null
        // intent.
        return START_STICKY;
    }

    private void sendLocation() {
        if (!DataManager.hasNetworkConnection(this)) {
            scheduleNext();
            return;
        }
        try {
            // A failed task counts as no fix and is handled in send.
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnCompleteListener(task -> send(task.isSuccessful() ? task.getResult() : null));
        } catch (SecurityException e) {
            // Location permission withdrawn: tried again later
            scheduleNext();
        }
    }

    private void send(Location location) {
        if (destroyed) {
            return;
        }
        if (location == null) {
            scheduleNext();
            return;
        }
        SendLocationRequest request = new SendLocationRequest();
        request.setAction("send_location");
        request.setAuthToken(LoginActivity.getAuthToken(this));
        request.setLatitude(location.getLatitude());
        request.setLongitude(location.getLongitude());

        // Kept so onDestroy can unsubscribe; the reply arrives on the main thread, where the
        // handler lives.
        subscription = DataManager.getInstance().getOrderService().sendLocation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationSent, throwable -> {
                    throwable.printStackTrace();
                    scheduleNext();
                });
    }

    private void onLocationSent(SendLocationResponse response) {
        // Stops on a missing reply, a refusal, or an interval that is absent, 0 or negative.
        if (response == null || !response.isSuccess() || response.getLocationReportInterval() == null
                || response.getLocationReportInterval() <= 0) {
            stopSelf();
            return;
        }
        intervalSeconds = response.getLocationReportInterval();
        scheduleNext();
    }

    private void scheduleNext() {
        // An interval of 30 posts the next run after 30000 ms; the long multiply avoids int
        // overflow on large intervals.
        handler.postDelayed(sendRunnable, intervalSeconds * 1000L);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacks(sendRunnable);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
