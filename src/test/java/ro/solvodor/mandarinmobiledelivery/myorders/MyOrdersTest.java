/*
 * Tests of the my-orders drawer destination. The list stays empty until a date range is picked,
 * and then shows the orders the courier took in that range. Long-press menu items open, finish or
 * delete an order. The public static helpers open the destination, fill the range picker, choose a
 * long-press item and press dialog buttons; they drive the UI the same way in every test. fragment
 * keeps the opened destination so a test can pick the range again later.
 */
package ro.solvodor.mandarinmobiledelivery.myorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity;

public class MyOrdersTest extends AppTest {
    /**
     * Start and end of the range, in milliseconds, that pickMay10To12 stores in the picker's
     * selection.
     */
    private static final long MAY_10_UTC = 1715299200000L, MAY_12_UTC = 1715472000000L;

    /** Opens the drawer destination and returns its fragment. */
    public static Fragment open(MainActivity activity, int destination) {
        // The current fragment is the primary navigation fragment of the NavHostFragment's child
        // manager, looked up after idling so the navigation has finished.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination);
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Picks 2024-05-10 .. 2024-05-12 in the range picker the calendar button shows and confirms it. */
    @SuppressWarnings("unchecked")
    public static void pickMay10To12(Fragment fragment, int calendarButton) throws Exception {
        fragment.requireView().findViewById(calendarButton).performClick();
        idle();
        // Assumes the range picker is the first fragment in the destination's child manager.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) fragment.getChildFragmentManager().getFragments().get(0);
        // Sets the picker's private selector by reflection instead of tapping calendar cells. The
        // confirm button then delivers that selection as if the user had picked it.
        Field selector = MaterialDatePicker.class.getDeclaredField("dateSelector");
        selector.setAccessible(true);
        ((DateSelector<Pair<Long, Long>>) selector.get(picker)).setSelection(Pair.create(MAY_10_UTC, MAY_12_UTC));
        picker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        idle();
    }

    /**
     * row is an index among the children the RecyclerView has currently laid out, not an adapter
     * position. item is the position in the long-press dialog's list.
     */
    public static void longPressChoose(RecyclerView list, int row, int item) {
        ((ViewGroup) list.getChildAt(row)).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    public static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private Fragment fragment;

    private RecyclerView openMyOrders(MainActivity activity) throws Exception {
        fragment = open(activity, R.id.nav_my_orders);
        RecyclerView list = fragment.requireView().findViewById(R.id.my_orders_list);
        // Nothing is listed before a range is picked.
        assertEquals(0, list.getAdapter().getItemCount());
        pickMay10To12(fragment, R.id.my_orders_calendar);
        return list;
    }

    @Test
    public void takenOrdersOfThePickedRangeCanBeOpenedFinishedAndDeleted() throws Exception {
        loginAndrei();
        // Marking order 101 as taken inside the range gives two rows together with order 103.
        server.state().order(101).takenBy = ANDREI;
        server.state().order(101).takenAt = "2024-05-11 10:00:00";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openMyOrders(activity);
        assertEquals(2, list.getAdapter().getItemCount());

        // Item 1 on the second row opens the details of order 103 with the open-maps flag set.
        longPressChoose(list, 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(103, ((Order) details.getSerializableExtra(OrderDetailsActivity.FLAG_ORDER)).getNotificationId());
        assertTrue(details.getBooleanExtra(OrderDetailsActivity.FLAG_OPEN_MAPS, false));

        // Item 2 finishes the order. The first positive button confirms and records the completion
        // on the server; the second closes the result dialog, after which the row is gone.
        longPressChoose(list, 1, 2);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ANDREI, server.state().order(103).completedBy);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getItemCount());

        // Item 3 deletes the remaining row once confirmed, and the server records the removal for
        // this courier.
        longPressChoose(list, 0, 3);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(server.state().order(101).removedBy.contains(ANDREI));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void refusedOrFailedFinishKeepsTheRowAndShowsWhy() throws Exception {
        loginAndrei();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openMyOrders(activity);
        // Another courier has already completed order 103, so finishing it is refused with a
        // message and the row stays.
        server.state().order(103).completedBy = MARIA;
        longPressChoose(list, 0, 2);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Comanda a fost deja finalizata", dialogMessage());
        assertEquals(1, list.getAdapter().getItemCount());

        failWith = 500;
        longPressChoose(list, 0, 2);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.error_weak_internet), dialogMessage());
        assertEquals(1, list.getAdapter().getItemCount());
        // Picking the range again reloads the list, and with the server still failing it shows the
        // same weak-internet dialog.
        pickMay10To12(fragment, R.id.my_orders_calendar);
        assertEquals(activity.getString(R.string.error_weak_internet), dialogMessage());
    }

    @Test
    public void dateLabelIsTimeTodayRomanianMonthOtherwiseEmptyWhenBad() {
        MyOrdersPresenter presenter = new MyOrdersPresenter();
        Order order = new Order();
        Date now = new Date(ShadowSystem.currentTimeMillis()); // the framework's clock, as DateUtils.isToday reads it
        order.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(now));
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now), new MyOrderItemViewModel(order, 0, presenter).getDateLabel());
        order.setDate("2024-11-05 09:00:00");
        assertEquals("Noi 5", new MyOrderItemViewModel(order, 0, presenter).getDateLabel());
        order.setDate("2024-05-11");
        assertEquals("", new MyOrderItemViewModel(order, 0, presenter).getDateLabel());
    }
}
