/*
 * Tests the screen where a courier sets an order's location by moving a Google map under a pin;
 * the camera centre is what gets sent. open runs the activity lifecycle in steps so the send
 * button can be clicked before the map exists, then gets the GoogleMap through the fragment's
 * getMapAsync. pan moves the camera as a drag would. Sending is checked on the server's order
 * data, on the OrderLocationUpdated broadcast to the list, and on the dialog whose OK closes the
 * screen.
 */
package ro.solvodor.mandarinmobiledelivery.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsTest;

public class PositionActivityTest extends AppTest {

    private static final String LIST = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.";

    /** Opens the screen as the details menu does, and hands back its map. */
    private GoogleMap open(PositionActivity[] activity) {
        // Order 102 as the details screen holds it, with list row 1.
        Intent intent = new Intent(app, PositionActivity.class)
                .putExtra(PositionActivity.FLAG_ORDER, OrderDetailsTest.fetch(app, 102, false))
                .putExtra(PositionActivity.FLAG_POSITION, 1);
        ActivityController<PositionActivity> controller = Robolectric.buildActivity(PositionActivity.class, intent).create();
        controller.get().findViewById(R.id.position_send).performClick(); // before the map is ready: nothing to send
        // Completes the lifecycle steps that setup() would otherwise run in one call.
        activity[0] = controller.start().postCreate(null).resume().visible().get();
        // A one-element array, so the lambda can store the map it is handed.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity[0].getSupportFragmentManager().findFragmentById(R.id.position_map)).getMapAsync(m -> map[0] = m);
        // The map is read after idling, which gives the asynchronous callback a chance to run.
        idle();
        return map[0];
    }

    /** The user drags (and zooms) the map. */
    private static void pan(GoogleMap map, double latitude, double longitude, float zoom) {
        // The tests read the camera right after this call, relying on the animation taking effect
        // at once in this environment.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(zoom).build()));
    }

    @Test
    public void sendsMapCentreAsOrderLocation() {
        loginAndrei();
        // The fix is set before opening, so the camera starts on it.
        OrderDetailsTest.setDeviceLocation(app, 46.7712, 23.6236);
        PositionActivity[] activity = new PositionActivity[1];
        GoogleMap map = open(activity);
        assertEquals(46.7712, map.getCameraPosition().target.latitude, 1e-9);
        // With a device fix, the screen starts at zoom 16.5 with the pin visible.
        assertEquals(16.5f, map.getCameraPosition().zoom, 0f);
        assertEquals(View.VISIBLE, activity[0].findViewById(R.id.position_pin).getVisibility());

        // After panning away, my-location recentres on the fix but keeps the current zoom, 12
        // rather than 16.5.
        pan(map, 46.70, 23.50, 12f);
        activity[0].findViewById(R.id.position_my_location).performClick();
        assertEquals(23.6236, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(12f, map.getCameraPosition().zoom, 0f);

        // The location sent is the camera centre (46.775, 23.601), not the device fix, and the
        // server stores it as strings.
        pan(map, 46.775, 23.601, 12f);
        activity[0].findViewById(R.id.position_send).performClick();
        assertEquals("46.775", server.state().order(102).data.get("latitude"));
        assertEquals("23.601", server.state().order(102).data.get("longitude"));
        // The first matching broadcast carries row 1 and the longitude as a double.
        Intent updated = shadowOf(app).getBroadcastIntents().stream().filter(i -> (LIST + "OrderLocationUpdated").equals(i.getAction())).findFirst().get();
        assertEquals(1, updated.getIntExtra(LIST + "OrderPosition", -1));
        assertEquals(23.601, updated.getDoubleExtra(LIST + "OrderLocationLong", 0), 1e-9);
        assertEquals("Locatia comenzii a fost salvata.", dialogMessage());
        // The screen stays open until the success dialog's OK is pressed.
        assertFalse(activity[0].isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity[0].isFinishing());
    }

    @Test
    public void withoutDeviceFixFailedSendKeepsScreenAndCancelLeaves() {
        loginAndrei();
        PositionActivity[] activity = new PositionActivity[1];
        GoogleMap map = open(activity);
        // Without a device fix, the pin starts invisible.
        assertEquals(View.INVISIBLE, activity[0].findViewById(R.id.position_pin).getVisibility());
        pan(map, 46.775, 23.601, 12f);
        // With no fix, my-location leaves the camera where it was.
        activity[0].findViewById(R.id.position_my_location).performClick();
        assertEquals(46.775, map.getCameraPosition().target.latitude, 1e-9);

        failWith = 500;
        activity[0].findViewById(R.id.position_send).performClick();
        assertEquals(activity[0].getString(R.string.error_weak_internet), dialogMessage());
        // The failed send leaves the server's latitude for order 102 unchanged.
        assertEquals("", server.state().order(102).data.get("latitude"));
        assertFalse(activity[0].isFinishing());
        // Cancel closes the screen without sending.
        activity[0].findViewById(R.id.position_cancel).performClick();
        assertTrue(activity[0].isFinishing());
    }
}
