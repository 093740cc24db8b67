/*
 * Drives the order details screen under Robolectric against the test server. Each test logs in,
 * fetches a real order through the same REST calls the lists use, starts OrderDetailsActivity with
 * it, and then clicks buttons or menu items. Results are checked in three places: the server's
 * stored order, the dialogs the screen shows, and the broadcasts it sends back to the order list
 * keyed by row position. The static fetch and setDeviceLocation helpers are also used by
 * PositionActivityTest. Failure cases set the inherited failWith field or remove the active
 * network, then check that nothing changed.
 */
package ro.solvodor.mandarinmobiledelivery.orderdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.OrderService;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;
import ro.solvodor.mandarinmobiledelivery.map.MapsActivity;
import ro.solvodor.mandarinmobiledelivery.position.PositionActivity;

public class OrderDetailsTest extends AppTest {

    /**
     * Prefix of the order list's broadcast actions and extras; a full key is this prefix plus a
     * short name, e.g. LIST + "OrderPosition".
     */
    private static final String LIST = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.";

    /** The order as the (finished) order list receives it from the server. */
    public static Order fetch(Context context, long id, boolean finished) {
        // Builds the same interval request the list screens send, authenticated with the token
        // stored at login for this context.
        IntervalRequest request = new IntervalRequest();
        // The flag picks both the action string and, below, which service call is made.
        request.setAction(finished ? "get_order_list_completed" : "get_order_list");
        request.setAuthToken(LoginActivity.getAuthToken(context));
        OrderService service = DataManager.getInstance().getOrderService();
        // Blocks for the first emission and keeps the order whose notification id equals id.
        // findFirst().get() throws NoSuchElementException when that list lacks the id, so id must
        // belong to the chosen list; the finished-order test, for instance, asks for 104 with
        // finished true.
        return (finished ? service.getFinishedOrderList(request) : service.getOrderList(request)).toBlocking().first()
                .getOrders().stream().filter(o -> o.getNotificationId() == id).findFirst().get();
    }

    /** The device's GPS fix, as the location manager hands it on. */
    public static void setDeviceLocation(Context context, double latitude, double longitude) {
        // Only latitude and longitude are set; every other field of the fix keeps its default.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The shadow location manager reports this fix as the last known GPS location, so screen
        // code that asks for it gets these coordinates.
        shadowOf(context.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Opens the order as the list row (position) or the finished list does. */
    private OrderDetailsActivity open(long id, int position, boolean finished) {
        // The fetched order travels as a serializable extra, just as the list passes it.
        Intent intent = new Intent(app, OrderDetailsActivity.class)
                .putExtra(OrderDetailsActivity.FLAG_ORDER, fetch(app, id, finished));
        // A finished order carries the finished flag and no position. An open one carries the row
        // position, which the screen sends back in its broadcasts, e.g. position 1 comes back as
        // OrderPosition 1.
        if (finished) {
            intent.putExtra(OrderDetailsActivity.FLAG_IS_FINISHED, true);
        } else {
            intent.putExtra(OrderDetailsActivity.FLAG_POSITION, position);
        }
        // setup() runs create, start, postCreate, resume and visible, so the views can be found
        // straight away.
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    /**
     * Joins the text of every TextView under the content view with "|", so one contains() call can
     * look for any shown value. The same string serves as the assertion message on failure.
     */
    private static String shown(OrderDetailsActivity activity) {
        return views(activity.findViewById(android.R.id.content), TextView.class).stream()
                .map(t -> t.getText().toString()).collect(Collectors.joining("|"));
    }

    private static ImageView locationButton(OrderDetailsActivity activity) {
        // Depends on the location button being the first ImageView that views() finds in the
        // content view; an ImageView placed earlier in the layout would change what this returns.
        return views(activity.findViewById(android.R.id.content), ImageView.class).get(0);
    }

    private static android.view.Menu menu(OrderDetailsActivity activity) {
        // Runs pending main-thread work first, so the menu is read after the activity has built
        // it.
        idle();
        // Appcompat's action_bar id resolves to the Toolbar backing the support action bar, and
        // its menu holds the options items.
        return ((androidx.appcompat.widget.Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    /**
     * Clicks the positive button of the newest dialog, then idles so the work it starts has
     * finished before the asserts run.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Intent lastBroadcast(String action) {
        // Keeps only the broadcasts whose action is LIST plus the given name and returns the
        // newest one. It returns null when none was sent, which lets tests use assertNull.
        List<Intent> sent = shadowOf(app).getBroadcastIntents().stream().filter(i -> (LIST + action).equals(i.getAction())).collect(Collectors.toList());
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Test
    public void showsOrderAndSendsDeviceLocation() {
        loginAndrei();
        // Order 102 opened as list row 1 and not finished.
        OrderDetailsActivity activity = open(102, 1, false);
        assertEquals("Comanda #102", activity.getSupportActionBar().getTitle());
        String shown = shown(activity);
        for (String part : new String[]{"1 x Supa de legume", "Bulevardul Eroilor 3, Cluj-Napoca", "0740000102",
                "2024-05-12 11:20:00", "18.50RON", activity.getString(R.string.error_no_gps_data)}) {
            // Each expected value must appear somewhere in the joined text. The no-GPS message is
            // expected here because no fix has been set yet.
            assertTrue(shown, shown.contains(part));
        }
        // Markup must be rendered, not shown as literal tags.
        assertFalse(shown.contains("<i>"));

        // The fix must exist before the click, because the button sends whatever the location
        // manager reports.
        setDeviceLocation(app, 46.7712, 23.6236);
        locationButton(activity).performClick();
        idle();

        // The server keeps the coordinates as strings in the order's data map.
        assertEquals("46.7712", server.state().order(102).data.get("latitude"));
        assertEquals("23.6236", server.state().order(102).data.get("longitude"));
        assertTrue(shown(activity).contains("46.7712, 23.6236"));
        // The broadcast carries the row position given to open (1) and the latitude as a double,
        // so the list can update that one row.
        Intent updated = lastBroadcast("OrderLocationUpdated");
        assertEquals(1, updated.getIntExtra(LIST + "OrderPosition", -1));
        assertEquals(46.7712, updated.getDoubleExtra(LIST + "OrderLocationLat", 0), 1e-9);
        assertEquals("Locatia comenzii a fost salvata.", dialogMessage());
    }

    @Test
    public void takeOverFinishAndDeleteReachTheServer() {
        loginAndrei();
        // Order 101 opened as row 0.
        OrderDetailsActivity activity = open(101, 0, false);
        activity.findViewById(R.id.order_details_take_over).performClick();
        assertEquals(ANDREI, server.state().order(101).takenBy);
        assertEquals("Comanda a fost preluata", dialogMessage());
        assertEquals(0, lastBroadcast("OrderAddedToMyOrders").getIntExtra(LIST + "OrderPosition", -1));
        // A second take-over of the same order gets the already-taken message instead of the
        // success message.
        activity.findViewById(R.id.order_details_take_over).performClick();
        assertEquals("Comanda este deja preluata", dialogMessage());

        // Finishing needs two confirmations. The first sends the completion to the server but
        // broadcasts no removal yet. Only the second broadcasts OrderRemoved for row 0 and closes
        // the screen.
        activity.findViewById(R.id.order_details_finish).performClick();
        confirm();
        assertEquals(ANDREI, server.state().order(101).completedBy);
        assertNull(lastBroadcast("OrderRemoved"));
        confirm();
        assertEquals(0, lastBroadcast("OrderRemoved").getIntExtra(LIST + "OrderPosition", -1));
        assertTrue(activity.isFinishing());

        // Deleting order 103 from row 2 takes one confirmation. Position 2 in the newest
        // OrderRemoved tells this broadcast apart from the earlier one for row 0.
        OrderDetailsActivity other = open(103, 2, false);
        other.findViewById(R.id.order_details_delete).performClick();
        confirm();
        assertTrue(server.state().order(103).removedBy.contains(ANDREI));
        assertEquals(2, lastBroadcast("OrderRemoved").getIntExtra(LIST + "OrderPosition", -1));
        assertTrue(other.isFinishing());

        // a ready order is removed on the device only
        OrderDetailsActivity ready = open(102, 1, false);
        ready.findViewById(R.id.order_details_delete).performClick();
        confirm();
        // The empty removedBy shows that no delete request reached the server for order 102, yet
        // the screen still closes.
        assertTrue(server.state().order(102).removedBy.isEmpty());
        assertTrue(ready.isFinishing());
    }

    @Test
    public void menuCallsMapsPositionAndShare() {
        loginAndrei();
        // Row position 3 is passed so that the position forwarded to PositionActivity can be
        // checked below.
        OrderDetailsActivity activity = open(101, 3, false);
        // Seven options items for an open order; the finished-order test expects none.
        assertEquals(7, menu(activity).size());
        shadowOf(activity).clickMenuItem(R.id.details_call_client);
        // Without CALL_PHONE, the first click only requests the permission, so the next started
        // activity is not a call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(activity).getNextStartedActivity().getAction()));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Simulates a grant for request code 1. The activity then dials the order's phone number.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0740000101", call.getDataString());

        // The map screen receives the same order object.
        shadowOf(activity).clickMenuItem(R.id.details_open_maps);
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), maps.getComponent().getClassName());
        assertEquals(101, ((Order) maps.getSerializableExtra(MapsActivity.FLAG_ORDER)).getNotificationId());

        // Send-location opens PositionActivity with the order and row position 3.
        shadowOf(activity).clickMenuItem(R.id.details_send_location);
        Intent position = shadowOf(activity).getNextStartedActivity();
        assertEquals(PositionActivity.class.getName(), position.getComponent().getClassName());
        assertEquals(101, ((Order) position.getSerializableExtra(PositionActivity.FLAG_ORDER)).getNotificationId());
        assertEquals(3, position.getIntExtra(PositionActivity.FLAG_POSITION, -1));

        shadowOf(activity).clickMenuItem(R.id.details_share_command);
        // Sharing goes through a chooser, so the started intent wraps the actual ACTION_SEND
        // intent in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text puts the address and the phone number on consecutive lines.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Strada Florilor 12, Cluj-Napoca\n0740000101"));
    }

    @Test
    public void finishedOrderOffersNoActions() {
        loginAndrei();
        // Order 104 is fetched from the finished list and opened with the finished flag.
        OrderDetailsActivity activity = open(104, 0, true);
        assertEquals(0, menu(activity).size());
        for (int id : new int[]{R.id.order_details_take_over, R.id.order_details_finish, R.id.order_details_delete}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, locationButton(activity).getVisibility());
        // Stored coordinates are still shown, in the form "latitude, longitude".
        assertTrue(shown(activity).contains("46.769, 23.589"));
    }

    @Test
    public void failedRequestsLeaveOrderAndScreen() {
        loginAndrei();
        OrderDetailsActivity activity = open(101, 0, false);
        String timeout = activity.getString(R.string.error_weak_internet);
        // From here on, requests fail with status 500, and each action must answer with the
        // weak-internet message.
        failWith = 500;
        activity.findViewById(R.id.order_details_take_over).performClick();
        assertEquals(timeout, dialogMessage());
        setDeviceLocation(app, 46.7712, 23.6236);
        locationButton(activity).performClick();
        idle();
        assertEquals(timeout, dialogMessage());
        activity.findViewById(R.id.order_details_finish).performClick();
        // Finish and delete still ask for confirmation before their failing request.
        confirm();
        assertEquals(timeout, dialogMessage());
        activity.findViewById(R.id.order_details_delete).performClick();
        confirm();
        assertEquals(timeout, dialogMessage());
        assertNull(lastBroadcast("OrderRemoved"));
        // After four failed actions, the server order keeps its earlier values (no taker, no
        // completion, latitude 46.770), the screen still shows the old location, and the screen
        // stays open.
        assertNull(server.state().order(101).takenBy);
        assertNull(server.state().order(101).completedBy);
        assertEquals("46.770", server.state().order(101).data.get("latitude"));
        assertTrue(shown(activity).contains("46.770, 23.590"));
        assertFalse(activity.isFinishing());

        failWith = 0;
        // With failures off but no active network, the delete click shows the no-internet message
        // immediately, with no confirmation step, and nothing reaches the server.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.order_details_delete).performClick();
        assertEquals(activity.getString(R.string.error_no_internet), dialogMessage());
        assertTrue(server.state().order(101).removedBy.isEmpty());
    }
}
