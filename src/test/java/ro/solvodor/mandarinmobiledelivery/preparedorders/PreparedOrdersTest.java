/*
 * Checks the prepared-orders screen, which lists ready orders stored in the local Room database.
 * In these tests its actions change only that database and leave the server untouched.
 * openPreparedOrders seeds Room on a worker thread, makes order 101 ready on the server, starts
 * MainActivity and navigates to the screen. room() reads the stored rows back as an "id:seen"
 * string, which waitUntil compares because the writes finish asynchronously. The last test checks
 * Order.formattedDate on its own.
 */
package ro.solvodor.mandarinmobiledelivery.preparedorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.datakit.persistance.OrderDatabase;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;
import ro.solvodor.mandarinmobiledelivery.myorders.MyOrdersTest;
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity;

public class PreparedOrdersTest extends AppTest {
    /**
     * Set by openPreparedOrders; tests read started activities and the nav controller from it.
     */
    private MainActivity activity;

    /** Stores orders 101 and 102 in Room as ready (as a push does), makes 101 ready on the server, opens the screen (the proxy answering fail). */
    private RecyclerView openPreparedOrders(int fail) throws Exception {
        loginAndrei();
        // Set before the activity starts, so the screen's first list request already gets this
        // answer.
        failWith = fail;
        server.state().order(101).data.put("order_is_ready", "true");
        // The inserts run on their own thread, and join() waits until both rows are stored before
        // the screen starts reading.
        Thread store = new Thread(() -> {
            for (long id : new long[]{101, 102}) {
                // Only the id and the ready flag are set; seen keeps its default, which room()
                // shows as 0.
                Order order = new Order();
                order.setNotificationId(id);
                order.setReady(true);
                OrderDatabase.getInstance(app).ordersDao().insertOrder(order);
            }
        });
        store.start();
        store.join();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Navigates to the screen with the same helper the my-orders test uses.
        Fragment fragment = MyOrdersTest.open(activity, R.id.nav_prepared_orders);
        return fragment.requireView().findViewById(R.id.prepared_orders_list);
    }

    /** The stored orders as "id:seen" in id order. */
    private String room() {
        StringBuilder rows = new StringBuilder();
        // Queries SQLite through the open helper, so the test sees stored rows rather than the
        // adapter's copy.
        try (Cursor c = OrderDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT notificationId, seen FROM orders ORDER BY notificationId")) {
            while (c.moveToNext()) {
                // Each row becomes id, colon and seen as 0 or 1, e.g. "101:0 102:1"; trim drops
                // the trailing space, and an empty table gives an empty string.
                rows.append(c.getLong(0)).append(':').append(c.getInt(1)).append(' ');
            }
        }
        return rows.toString().trim();
    }

    @Test
    public void readyOrdersListedAndOpenedMarkedReadAndDeletedLocally() throws Exception {
        RecyclerView list = openPreparedOrders(0);
        // Both Room rows are listed, even though only 101 is ready on the server.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Comanda #102", views(list.getChildAt(1), TextView.class).get(0).getText().toString());

        // Entry 0 on row 1 opens details for order 102 and marks that order seen in Room.
        MyOrdersTest.longPressChoose(list, 1, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(102, ((Order) details.getSerializableExtra(OrderDetailsActivity.FLAG_ORDER)).getNotificationId());
        waitUntil(() -> room().equals("101:0 102:1"));

        // Entry 2 on row 0 marks order 101 seen in Room.
        MyOrdersTest.longPressChoose(list, 0, 2);
        waitUntil(() -> room().equals("101:1 102:1"));

        // Entry 3 deletes after confirmation, in Room only; removedBy on the server stays empty.
        MyOrdersTest.longPressChoose(list, 0, 3);
        MyOrdersTest.press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> room().equals("102:1"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(server.state().order(101).removedBy.isEmpty());
    }

    @Test
    public void readAllAndDeleteAllChangeRoomOnly() throws Exception {
        RecyclerView list = openPreparedOrders(0);
        // Read-all and delete-all act without a confirmation dialog.
        list.getRootView().findViewById(R.id.prepared_orders_read_all).performClick();
        waitUntil(() -> room().equals("101:1 102:1"));
        list.getRootView().findViewById(R.id.prepared_orders_delete_all).performClick();
        waitUntil(() -> room().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        // The sum is 0, so the server recorded neither a read nor a removal of order 102.
        assertEquals(0, server.state().order(102).seenBy.size() + server.state().order(102).removedBy.size());
    }

    @Test
    public void backToTheScreenEachRemovalTakesOneRow() throws Exception {
        openPreparedOrders(0);
        // Leaving for my orders and popping back re-creates the prepared-orders list.
        MyOrdersTest.open(activity, R.id.nav_my_orders);
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
        idle();
        RecyclerView list = activity.findViewById(R.id.prepared_orders_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // One OrderRemoved broadcast for position 0 must remove exactly one row, even though the
        // screen has been shown twice.
        activity.sendBroadcast(new Intent("ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.OrderRemoved")
                .putExtra("ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.OrderPosition", 0));
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void failedListRequestShowsTheTimeoutDialog() throws Exception {
        // With the request failing, the timeout dialog appears and the list stays empty, although
        // Room holds two rows.
        RecyclerView list = openPreparedOrders(500);
        assertEquals(activity.getString(R.string.error_weak_internet), dialogMessage());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void orderDateLabelIsTimeTodayRomanianMonthOtherwiseEmptyWhenBad() {
        Order order = new Order();
        Date now = new Date(ShadowSystem.currentTimeMillis()); // the framework's clock, as DateUtils.isToday reads it
        order.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(now));
        // An order dated now shows only hours and minutes.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now), order.formattedDate());
        order.setDate("2024-05-11 18:00:00");
        // A date on another day shows the Romanian month name and the day.
        assertEquals("Mai 11", order.formattedDate());
        order.setDate(null);
        // A null date gives an empty label instead of an error.
        assertEquals("", order.formattedDate());
    }
}
