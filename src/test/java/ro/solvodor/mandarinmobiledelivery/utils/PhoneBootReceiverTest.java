/*
 * Tests the boot receiver. Each test writes the should-start-service preference, sends
 * BOOT_COMPLETED, and takes the next service start Robolectric recorded, which is null when the
 * receiver started nothing.
 */
package ro.solvodor.mandarinmobiledelivery.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;

import java.util.List;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.sendlocation.SendLocationForegroundService;

public class PhoneBootReceiverTest extends AppTest {

    private Intent boot(boolean shouldStart) {
        // commit writes the flag synchronously, so the receiver reads the new value when it
        // handles the broadcast.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("should-start-service", shouldStart).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // getNextStartedService removes the intent it returns, so each boot call sees only the
        // start caused by its own broadcast.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsLocationServiceWhenFlagged() {
        Intent started = boot(true);
        assertEquals(SendLocationForegroundService.class.getName(), started.getComponent().getClassName());
        assertEquals("Location service running.", started.getStringExtra("inputExtra"));
    }

    @Test
    public void bootStartsNothingWhenNotFlaggedOrAlreadyRunning() {
        assertNull(boot(false));

        // Listing the location service as already running must make the receiver skip the start,
        // even with the flag set.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SendLocationForegroundService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(running));
        assertNull(boot(true));
    }
}
