/*
 * Covers the finished-orders screen of the main activity. It opens through MyOrdersTest's
 * navigation helper, starts empty, and fills with the orders the courier completed once a 10–12
 * May range is picked. Refresh is triggered through the swipe layout's private listener. A server
 * change then shows up in the list, while a failed request or a missing network keeps the rows and
 * stops the spinner. Tapping a row opens order details in finished mode with its actions hidden,
 * and a separate test checks how an order's date is labelled.
 */
package ro.solvodor.mandarinmobiledelivery.finishedorderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;
import ro.solvodor.mandarinmobiledelivery.myorders.MyOrdersTest;
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity;

public class FinishedOrdersTest extends AppTest {
    private MainActivity activity;
    private Fragment fragment;

    private RecyclerView openFinishedOrders() {
        loginAndrei();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = MyOrdersTest.open(activity, R.id.nav_finished_order_list);
        return fragment.requireView().findViewById(R.id.finished_order_list);
    }

    /** Pulls to refresh as the swipe gesture does: through the layout's refresh listener. */
    private void pullToRefresh() throws Exception {
        // The listener field is private, so reflection reaches it; calling onRefresh directly runs
        // the code the fragment registered without simulating the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.requireView().findViewById(R.id.finished_order_list_swipe))).onRefresh();
        idle();
    }

    @Test
    public void completedOrdersOfThePickedRangeRefreshAndOpenWithoutActions() throws Exception {
        RecyclerView list = openFinishedOrders();
        assertEquals(0, list.getAdapter().getItemCount());
        // At first only one completed order, order 104, falls in the picked range.
        MyOrdersTest.pickMay10To12(fragment, R.id.finished_order_list_calendar);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Comanda #104", views(list.getChildAt(0), TextView.class).get(0).getText().toString());

        // Order 103 is marked completed by the courier inside the range on the server, so the
        // refresh must list two orders.
        server.state().order(103).completedBy = ANDREI;
        server.state().order(103).completedAt = "2024-05-11 19:00:00";
        pullToRefresh();
        assertEquals(2, list.getAdapter().getItemCount());

        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(103, ((Order) intent.getSerializableExtra(OrderDetailsActivity.FLAG_ORDER)).getNotificationId());
        // The details screen is opened in finished mode, which is why its actions are checked
        // below.
        assertTrue(intent.getBooleanExtra(OrderDetailsActivity.FLAG_IS_FINISHED, false));
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The finish, take-over and delete actions must all be GONE for a finished order.
        for (int action : new int[]{R.id.order_details_finish, R.id.order_details_take_over, R.id.order_details_delete}) {
            assertEquals(View.GONE, details.findViewById(action).getVisibility());
        }
    }

    @Test
    public void failedOrOfflineRefreshKeepsTheList() throws Exception {
        RecyclerView list = openFinishedOrders();
        MyOrdersTest.pickMay10To12(fragment, R.id.finished_order_list_calendar);
        failWith = 500;
        pullToRefresh();
        // A 500 failure shows the weak-internet message and keeps the single row.
        assertEquals(activity.getString(R.string.error_weak_internet), dialogMessage());
        assertEquals(1, list.getAdapter().getItemCount());

        failWith = 0;
        // Order 104 is no longer completed on the server, so a refresh that reached the server
        // would empty the list; staying at one row shows that no request was made.
        server.state().order(104).completedBy = null;
        // A null active network makes the device appear offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SwipeRefreshLayout swipe = fragment.requireView().findViewById(R.id.finished_order_list_swipe);
        // The spinner is forced on so the test can see the offline path switch it off.
        swipe.setRefreshing(true);
        pullToRefresh();
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void dateLabelIsTimeTodayRomanianMonthOtherwiseEmptyWhenBad() {
        Order order = new Order();
        Date now = new Date(ShadowSystem.currentTimeMillis()); // the framework's clock, as DateUtils.isToday reads it
        order.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(now));
        // A date from today is labelled with its time only, as HH:mm.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now), new FinishedOrderItemViewModel(order, 0).getDateLabel());
        order.setDate("2024-07-01 08:00:00");
        // Dates on other days use a Romanian month abbreviation and the day number, here July 1.
        assertEquals("Iul 1", new FinishedOrderItemViewModel(order, 0).getDateLabel());
        order.setDate("not a date");
        // An unparseable date gives an empty label instead of an error.
        assertEquals("", new FinishedOrderItemViewModel(order, 0).getDateLabel());
    }
}
