/*
 * Tests of MainActivity: the drawer header and its refresh, navigation to every menu destination,
 * back handling while the drawer is open, and logout. The two logout tests share confirmLogout and
 * assertLoggedOutLocally. storeOrder seeds one row first, so that the final empty-table check
 * proves the device was cleared. The server is checked separately to see whether the session ended
 * there as well.
 */
package ro.solvodor.mandarinmobiledelivery.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.TextDrawable;
import ro.solvodor.mandarinmobiledelivery.datakit.persistance.OrderDatabase;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;
import ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity;
import ro.solvodor.mandarinmobiledelivery.sendlocation.SendLocationForegroundService;

public class MainActivityTest extends AppTest {

    /**
     * Uses the default launch intent and idles so the asynchronous loading of the header and lists
     * has finished.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Reads the private text field of TextDrawable by reflection. It throws NoSuchFieldException
     * if that field is renamed.
     */
    private static String initials(ImageView image) throws Exception {
        Field text = TextDrawable.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(image.getDrawable());
    }

    @Test
    public void drawerShowsUserAndReachesEveryDestination() throws Exception {
        loginAndrei();
        MainActivity activity = start();
        TextView name = activity.findViewById(R.id.main_name);
        ImageView image = activity.findViewById(R.id.main_user_image);
        assertEquals("Andrei Ionescu", name.getText().toString());
        assertEquals("AI", initials(image));
        assertEquals(ANDREI, ((TextView) activity.findViewById(R.id.main_email)).getText().toString());
        assertEquals("Bistro Central", activity.getSupportActionBar().getSubtitle());
        assertTrue(((TextView) activity.findViewById(R.id.main_version)).getText().toString().contains("4.0.16"));

        server.state().courier(ANDREI).firstName = "Mihai";
        // After a change on the server, the broadcast makes the screen reload, and the header must
        // show the new first name.
        activity.sendBroadcast(new Intent(OrderListActivity.ACTION_RECEIVE_ORDER)); // a push reloads the order list
        waitUntil(() -> name.getText().toString().equals("Mihai Ionescu"));
        assertEquals("MI", initials(image));
        // An empty first name leaves a leading space in the header name and a single initial, so
        // the empty part adds no letter.
        server.state().courier(ANDREI).firstName = "";
        activity.sendBroadcast(new Intent(OrderListActivity.ACTION_RECEIVE_ORDER));
        waitUntil(() -> name.getText().toString().equals(" Ionescu"));
        assertEquals("I", initials(image));

        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The drawer has eight items, and the start destination is the order list.
        assertEquals(8, menu.size());
        assertEquals(R.id.nav_order_list, nav.getCurrentDestination().getId());
        // Walks the menu from the last item down to the first. After each item it checks that the
        // nav destination and the action bar title both follow that item.
        for (int i = menu.size() - 1; i >= 0; i--) {
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            idle();
            assertEquals(menu.getItem(i).getItemId(), nav.getCurrentDestination().getId());
            assertEquals(menu.getItem(i).getTitle().toString(), activity.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void backClosesTheDrawerFirst() {
        loginAndrei();
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        activity.onBackPressed();
        // Steps at most 50 rounds of 20 ms, about one second of looper time, until the drawer
        // reports closed.
        for (int i = 0; i < 50 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll(); // the settle animation runs on draw, which Robolectric skips
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // With the drawer already closed, a second back press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void confirmLogout(MainActivity activity) {
        activity.findViewById(R.id.main_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void assertLoggedOutLocally(MainActivity activity) {
        assertNull(LoginActivity.getAuthToken(activity));
        // Reading with a default of true means a missing key also fails; the flag must be stored
        // as false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("should-start-service", true));
        assertEquals(SendLocationForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second null proves LoginActivity was started exactly once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // Clearing the orders finishes on its own schedule, so the count is polled.
        waitUntil(() -> storedOrders() == 0);
    }

    private int storedOrders() {
        // Queries through the open helper on the calling thread. COUNT(*) always returns one row,
        // so moveToFirst is enough before reading column 0.
        try (Cursor c = OrderDatabase.getInstance(app).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM orders")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private void storeOrder() {
        Order order = new Order();
        order.setNotificationId(102L);
        order.setReady(true);
        // The insert runs on a thread that is not joined, and the poll below waits until the row
        // is visible. This expects the table to be empty beforehand.
        new Thread(() -> OrderDatabase.getInstance(app).ordersDao().insertOrder(order)).start();
        waitUntil(() -> storedOrders() == 1);
    }

    @Test
    public void logoutEndsTheSessionOnServerAndDevice() {
        String token = loginAndrei();
        storeOrder();
        MainActivity activity = start();
        // Drops the starts made during setup, so the logout checks see only what logout started.
        shadowOf(activity).clearNextStartedActivities();
        confirmLogout(activity);
        assertNull(server.state().tokens.get(token));
        assertLoggedOutLocally(activity);
    }

    @Test
    public void logoutOfflineOrFailedClearsTheDeviceOnce() {
        String token = loginAndrei();
        storeOrder();
        MainActivity activity = start();
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        confirmLogout(activity);
        // Offline, the session stays on the server, but the device is still logged out.
        assertNotNull(server.state().tokens.get(token));
        assertLoggedOutLocally(activity);

        loginAndrei();
        MainActivity second = start();
        shadowOf(second).clearNextStartedActivities();
        shadowOf(app).clearStartedServices();
        // A connected Wi-Fi network is restored so the second logout does reach the server. The
        // 500 set below makes that request fail, yet the device must still be cleared.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
        failWith = 500;
        confirmLogout(second);
        assertLoggedOutLocally(second);
    }
}
