/*
 * Follows the login path when background location is denied. A notification-style launch of the
 * login screen must route to the background-access screen. Declining there finishes it, and
 * accepting opens the app's settings page, or on Android 10 requests fine and background location
 * in place. Once the permission is granted and the screen resumes, the main screen opens carrying
 * the order from the notification.
 */
package ro.solvodor.mandarinmobiledelivery.backgroundaccess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;

import static ro.solvodor.mandarinmobiledelivery.login.LoginJobTest.ORDER_EXTRA;
import static ro.solvodor.mandarinmobiledelivery.login.LoginJobTest.launcher;
import static ro.solvodor.mandarinmobiledelivery.login.LoginJobTest.started;

public class BackgroundAccessTest extends AppTest {

    @Test
    public void askingForAccessThenOpeningMainWithTheOrder() {
        loginAndrei();
        // Background location is denied first so that login is diverted to the access screen
        // instead of going straight to the main screen.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // These extras imitate a tapped order notification; the notification_id of 101 is what the
        // main screen must receive as its order at the end.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                launcher().putExtra("notification_id", "101").putExtra("title", "Comanda #101")).setup().get();
        Intent access = started(login, BackgroundAccessActivity.class);

        ActivityController<BackgroundAccessActivity> declined = Robolectric.buildActivity(BackgroundAccessActivity.class, access).setup();
        declined.get().findViewById(R.id.background_access_no).performClick();
        assertTrue(declined.get().isFinishing());

        // A second activity is built from the same intent because the declined one is already
        // finishing.
        ActivityController<BackgroundAccessActivity> controller = Robolectric.buildActivity(BackgroundAccessActivity.class, access).setup();
        BackgroundAccessActivity activity = controller.get();
        activity.findViewById(R.id.background_access_yes).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
        // Android 10 asks in place, for fine location together with background location
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, faked through reflection so that the Android 10 branch
        // runs; the finally block restores the real level so later clicks and tests are
        // unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            activity.findViewById(R.id.background_access_yes).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Granting, then pausing and resuming, imitates coming back from settings; the resume
        // check now sees the permission and moves on to the main screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        controller.pause().resume();
        Intent main = started(activity, MainActivity.class);
        assertEquals(101, ((Order) main.getSerializableExtra(ORDER_EXTRA)).getNotificationId());
    }
}
