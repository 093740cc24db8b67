/*
 * Runs the location foreground service under Robolectric against the test server. Positions reach
 * it through the location manager's last known GPS location. Moving the paused main looper's clock
 * forward shows when each position reaches the courier's latitude and longitude in the server
 * state. The tests cover the report interval taken from the server, the service stopping itself
 * after a report, and retries after a missing fix, a missing network or a failing server.
 */
package ro.solvodor.mandarinmobiledelivery.sendlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import backend.BackendServer;
import ro.solvodor.mandarinmobiledelivery.AppTest;

public class SendLocationServiceTest extends AppTest {

    /**
     * Replaces the last known GPS location; the service sees the new position only when it makes
     * its next report.
     */
    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Creates and starts the service with start id 1, then runs the looper so the first report is
     * made before the controller is returned; inputExtra becomes the foreground notification's
     * text.
     */
    private ServiceController<SendLocationForegroundService> start() {
        Intent intent = new Intent(app, SendLocationForegroundService.class).putExtra("inputExtra", "Location service running.");
        ServiceController<SendLocationForegroundService> controller =
                Robolectric.buildService(SendLocationForegroundService.class, intent).create().startCommand(0, 1);
        idle();
        return controller;
    }

    /**
     * Moves the main looper's clock forward by the given seconds and runs every delayed task due
     * in that window, such as the next scheduled report.
     */
    private static void after(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void reportsLocationAgainAfterServerInterval() {
        loginAndrei();
        BackendServer.Courier andrei = server.state().courier(ANDREI);
        // This is set after login, so the service can learn 30 only from the send_location reply,
        // which carries the interval only when the courier's reportLocation is set.
        andrei.locationReportInterval = 30;
        fix(46.77, 23.59);
        ServiceController<SendLocationForegroundService> service = start();

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Location service running.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(46.77, andrei.latitude, 1e-9);
        assertEquals(23.59, andrei.longitude, 1e-9);

        fix(46.78, 23.60);
        // 29 seconds after the first report the old position is still on the server; one more
        // second reaches the 30-second interval, and the new fix is sent.
        after(29);
        assertEquals(46.77, andrei.latitude, 1e-9);
        after(1);
        assertEquals(46.78, andrei.latitude, 1e-9);

        // After destroy, no report is expected even when 60 seconds pass, so the pending repeat
        // must end with the service.
        service.destroy();
        fix(46.79, 23.61);
        after(60);
        assertEquals(46.78, andrei.latitude, 1e-9);
    }

    @Test
    public void stopsWhenServerStopsAsking() {
        loginAs(MARIA, "secret456");
        fix(46.77, 23.59);
        ServiceController<SendLocationForegroundService> service = start();
        // Maria's first fix reaches the server, and the service then stops itself instead of
        // scheduling another report.
        assertEquals(46.77, server.state().courier(MARIA).latitude, 1e-9);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void retriesWithoutFixNetworkOrServer() {
        loginAndrei();
        BackendServer.Courier andrei = server.state().courier(ANDREI);
        ServiceController<SendLocationForegroundService> service = start();
        // No fix has been set yet, so the first attempt has nothing to send.
        assertNull(andrei.latitude);

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The original network info is kept so that it can be restored after the test simulates
        // having no connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fix(46.77, 23.59);
        after(60);
        assertNull(andrei.latitude);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        failWith = 500;
        after(60);
        assertNull(andrei.latitude);
        // A failed request must lead to another attempt, not be treated as the server no longer
        // asking for reports.
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        failWith = 0;
        // With the network back and failures turned off, the next retry within 60 seconds delivers
        // the fix that was set before the outage.
        after(60);
        assertEquals(46.77, andrei.latitude, 1e-9);
    }
}
