/*
 * Exercises the main order list, the RecyclerView inside MainActivity, against the test server. It
 * covers row texts, colours and icons, taps and long-press menus, the floating action buttons,
 * broadcasts from other screens, push messages and error dialogs. startList must run before any
 * row helper, because it fills controller, main and list, which those helpers read. Row actions go
 * through a long-press dialog whose item indices are the OPEN to TAKE_OVER constants.
 * Confirmations go through the newest dialog's buttons, and each step idles the main looper so
 * posted work finishes before the server state or adapter data is asserted.
 */
package ro.solvodor.mandarinmobiledelivery.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.fcm.MandarinMobileDeliveryMessagingService;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity;
import ro.solvodor.mandarinmobiledelivery.sendlocation.SendLocationForegroundService;

public class OrderListTest extends AppTest {
    /**
     * Prefix of the extras OrderDetailsActivity reads; DETAILS + "Order", "OpenMaps" and
     * "Position" must match that activity's keys.
     */
    private static final String DETAILS = "ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity.";
    /**
     * Item indices in a row's long-press dialog, in the order the dialog lists them; reordering
     * that menu means changing these.
     */
    private static final int OPEN = 0, MAP = 1, FINISH = 2, READ = 3, DELETE = 4, TAKE_OVER = 5;

    /**
     * These three fields are filled by startList and stay null until it runs.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView list;

    private void startList() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        list = main.findViewById(R.id.main_order_list);
        // Gives the first layout time to run before any row is looked up.
        layout();
    }

    private static void layout() {
        // Advances the main looper clock by 100 ms and runs whatever becomes due, such as posted
        // RecyclerView layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private List<Order> rows() {
        // The adapter's own data list, so asserts see the orders it holds rather than what is
        // drawn.
        return ((OrderAdapter) list.getAdapter()).getData();
    }

    private View row(int position) {
        // Lays out first, because findViewHolderForAdapterPosition returns null for a row that is
        // not bound yet, and .itemView would then throw NullPointerException.
        layout();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Long-presses the row's first child, then picks dialog entry action, passing the same index
     * as both the position and the id.
     */
    private void longPress(int position, int action) {
        ((ViewGroup) row(position)).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, action, action);
        idle();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * Every fab action asks for confirmation, and this helper accepts it.
     */
    private void fab(int id) {
        main.findViewById(id).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private int icon(int position, int id) {
        // Reads the resource id the drawable was created from, so icons are compared by R.drawable
        // id rather than by pixels.
        return shadowOf(((ImageView) row(position).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int background(int position) {
        // The row is a CardView; its default background colour is compared with ContextCompat
        // colours.
        return ((CardView) row(position)).getCardBackgroundColor().getDefaultColor();
    }

    private Intent nextDetails() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static long id(Intent details) {
        return ((Order) details.getSerializableExtra(DETAILS + "Order")).getNotificationId();
    }

    private void send(String action, int position) {
        // The broadcast carries only the row position, which is all these list actions read.
        main.sendBroadcast(new Intent(action).putExtra(OrderListActivity.FLAG_ORDER_POSITION, position));
        idle();
    }

    @Test
    public void listShowsRowsStoresUserAndStartsLocationReporting() throws Exception {
        loginAndrei();
        // Sets the client title the server returns for this courier, so the stored preference can
        // be checked below.
        server.state().courier(ANDREI).clientTitle = "Bistro Nord";
        startList();
        assertEquals(3, rows().size());
        List<TextView> texts = views(row(0), TextView.class);
        assertEquals("Comanda #101", texts.get(0).getText().toString());
        assertEquals("2 x Pizza Margherita", texts.get(1).getText().toString());
        // A date other than today shows as a Romanian month and day; see the date test in
        // PreparedOrdersTest.
        assertEquals("Mai 12", texts.get(2).getText().toString());
        // String.format uses the default locale's decimal separator, matching how the row formats
        // 64.9 as two decimals plus RON.
        assertEquals(String.format("%.2fRON", 64.9), texts.get(3).getText().toString());
        // Row 0 uses the unread colour, and row 2 the grey of an order already seen.
        assertEquals(ContextCompat.getColor(app, R.color.unread), background(0));
        assertEquals(ContextCompat.getColor(app, R.color.lightGrey), background(2));
        assertEquals(R.drawable.ic_order_online, icon(0, R.id.order_is_online));
        assertEquals(R.drawable.ic_order_not_online, icon(1, R.id.order_is_online));
        assertEquals(R.drawable.ic_cart, icon(0, R.id.order_my_order));
        assertEquals(R.drawable.ic_star, icon(2, R.id.order_my_order));
        // The third ImageView of a row is hidden for order 101 and shown for order 102.
        assertEquals(View.GONE, views(row(0), ImageView.class).get(2).getVisibility());
        assertEquals(View.VISIBLE, views(row(1), ImageView.class).get(2).getVisibility());

        assertEquals("Bistro Nord", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("ro.solvodor.mandarinmobiledelivery.login.LoginActivity.ClientTitle", null));
        // Opening the list starts the location foreground service with its notification text and
        // records that the service should start.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SendLocationForegroundService.class.getName(), service.getComponent().getClassName());
        assertEquals("Location service running.", service.getStringExtra("inputExtra"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("should-start-service", false));

        // An order added on the server appears only after a refresh.
        server.addOrder(Map.of("title", "Comanda #106", "order_total", "20"));
        SwipeRefreshLayout swipe = main.findViewById(R.id.main_swipe);
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection
        // reads it and calls onRefresh directly, as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals("Comanda #106", rows().get(3).getTitle());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void noLocationReportStopsTheRunningService() {
        // Makes the activity manager report the location service as already running before this
        // login.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SendLocationForegroundService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        // A courier whose list must stop the running service rather than start it.
        loginAs(MARIA, "secret456");
        startList();
        assertEquals(105, rows().get(2).getNotificationId());
        // The service is stopped, not started again, and the preference records that it should not
        // start.
        assertEquals(SendLocationForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("should-start-service", true));
    }

    @Test
    public void rowTapAndMenuOpenDetailsOrMapAndMarkRead() {
        loginAndrei();
        startList();
        ((ViewGroup) row(0)).getChildAt(0).performClick();
        idle();
        Intent details = nextDetails();
        assertEquals(101, id(details));
        assertFalse(details.getBooleanExtra(DETAILS + "OpenMaps", true));
        assertTrue(server.state().order(101).seenBy.contains(ANDREI));

        longPress(1, READ);
        assertTrue(server.state().order(102).seenBy.contains(ANDREI));
        // After marking it read from the menu, the row turns white.
        assertEquals(ContextCompat.getColor(app, R.color.white), background(1));

        longPress(2, OPEN);
        assertEquals(103, id(nextDetails()));
        // The map entry opens details with OpenMaps true and the row position, so the details
        // screen can report back to row 2.
        longPress(2, MAP);
        details = nextDetails();
        assertTrue(details.getBooleanExtra(DETAILS + "OpenMaps", false));
        assertEquals(2, details.getIntExtra(DETAILS + "Position", -1));
    }

    @Test
    public void rowMenuTakesOverFinishesAndDeletesOnTheServer() {
        loginAndrei();
        startList();
        longPress(0, TAKE_OVER);
        assertEquals(ANDREI, server.state().order(101).takenBy);
        assertEquals("Comanda a fost preluata", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // Once the take-over dialog is accepted, the row shows the star icon instead of the cart.
        assertEquals(R.drawable.ic_star, icon(0, R.id.order_my_order));

        // Finish asks first. After the server accepts it, the success dialog's OK removes the row,
        // so order 102 moves to the top.
        longPress(0, FINISH);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ANDREI, server.state().order(101).completedBy);
        assertEquals("Comanda a fost finalizata", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(102, rows().get(0).getNotificationId());

        // Deleting from the menu records the removal on the server and leaves one row.
        longPress(0, DELETE);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(server.state().order(102).removedBy.contains(ANDREI));
        assertEquals(1, rows().size());
    }

    @Test
    public void fabMenuReadsAllThenDeletesAll() {
        loginAndrei();
        startList();
        // Read-all marks every order seen on the server, and row 0 turns grey.
        fab(R.id.order_list_read_all);
        assertTrue(server.state().order(101).seenBy.contains(ANDREI));
        assertTrue(server.state().order(102).seenBy.contains(ANDREI));
        assertEquals(ContextCompat.getColor(app, R.color.lightGrey), background(0));

        // Delete-all marks orders 101 to 103 removed but leaves 105, which is not among this
        // courier's rows, and empties the adapter.
        fab(R.id.order_list_delete_all);
        for (long id = 101; id <= 103; id++) {
            assertTrue(server.state().order(id).removedBy.contains(ANDREI));
        }
        assertTrue(server.state().order(105).removedBy.isEmpty());
        assertEquals(0, rows().size());
    }

    @Test
    public void broadcastsKeepTheListInSync() throws Exception {
        loginAndrei();
        startList();
        Bundle push = new Bundle();
        // Adds order 106 on the server and copies the returned push fields into a bundle. The
        // messaging service is then started with that bundle, as a push message would start it.
        server.addOrder(Map.of("title", "Comanda #106", "order_total", "20", "order_is_ready", "false")).forEach(push::putString);
        Robolectric.buildService(MandarinMobileDeliveryMessagingService.class, new Intent().putExtras(push)).create().startCommand(0, 1);
        // The new row arrives asynchronously, so the test waits for the fourth row.
        waitUntil(() -> rows().size() == 4);

        send(OrderListActivity.ACTION_ORDER_SEEN, 1);
        assertTrue(server.state().order(102).seenBy.contains(ANDREI));
        // The location-updated broadcast writes the doubles into row 1 as strings, e.g. 46.75
        // becomes "46.75".
        main.sendBroadcast(new Intent(OrderListActivity.ACTION_ORDER_LOCATION_UPDATED)
                .putExtra(OrderListActivity.FLAG_ORDER_POSITION, 1)
                .putExtra(OrderListActivity.FLAG_ORDER_LOCATION_LAT, 46.75)
                .putExtra(OrderListActivity.FLAG_ORDER_LOCATION_LONG, 23.6));
        idle();
        assertEquals("46.75", rows().get(1).getLatitude());
        assertEquals("23.6", rows().get(1).getLongitude());
        send(OrderListActivity.ACTION_ORDER_ADDED_TO_MY_ORDERS, 0);
        assertEquals(R.drawable.ic_star, icon(0, R.id.order_my_order));
        // Removing row 0 on the device shifts order 102 to the top and leaves three rows.
        send(OrderListActivity.ACTION_ORDER_REMOVED, 0);
        assertEquals(102, rows().get(0).getNotificationId());
        assertEquals(3, rows().size());

        // A notification tap (CLEAR_TOP) reaches the running MainActivity's onNewIntent only when it is singleTop.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0).launchMode);
        // The new intent reaches the running activity, whose reload brings back order 101, which
        // was only removed on the device, giving four rows again.
        controller.newIntent(new Intent(app, MainActivity.class));
        idle();
        assertEquals(4, rows().size());
    }

    @Test
    public void failedActionsShowTheErrorAndChangeNothing() {
        loginAndrei();
        startList();
        // From here on, every request fails with status 500.
        failWith = 500;
        String weak = app.getString(R.string.error_weak_internet);
        longPress(0, TAKE_OVER);
        assertEquals(weak, dialogMessage());
        longPress(0, FINISH);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(weak, dialogMessage());
        fab(R.id.order_list_read_all);
        assertEquals(weak, dialogMessage());
        // The local read flag stays false as well.
        assertFalse(rows().get(0).isSeen());
        fab(R.id.order_list_delete_all);
        assertEquals(weak, dialogMessage());
        longPress(0, DELETE);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(weak, dialogMessage());
        // All rows remain, and order 101 on the server has no taker, no completion, no readers and
        // no removals.
        assertEquals(3, rows().size());
        assertNull(server.state().order(101).takenBy);
        assertNull(server.state().order(101).completedBy);
        assertTrue(server.state().order(101).seenBy.isEmpty());
        assertTrue(server.state().order(101).removedBy.isEmpty());
    }

    @Test
    public void refusedOrOfflineActionsShowWhy() {
        loginAndrei();
        startList();
        // Another courier already holds order 101 on the server, so take-over and finish are both
        // refused with the other-courier message, and the row keeps its state.
        server.state().order(101).takenBy = MARIA;
        longPress(0, TAKE_OVER);
        assertEquals("Comanda a fost preluata de alt curier", dialogMessage());
        assertFalse(rows().get(0).isMyOrder());
        longPress(0, FINISH);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Comanda a fost preluata de alt curier", dialogMessage());
        assertNull(server.state().order(101).completedBy);
        assertEquals(3, rows().size());

        // Without an active network, the take-over of row 1 shows the no-internet message and
        // sends nothing.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        longPress(1, TAKE_OVER);
        assertEquals(app.getString(R.string.error_no_internet), dialogMessage());
        assertNull(server.state().order(102).takenBy);
    }
}
