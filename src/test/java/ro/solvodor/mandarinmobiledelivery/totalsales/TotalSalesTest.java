/*
 * Drives the main activity's total-sales screen. Each test picks range bounds through its date and
 * time dialogs, presses the report button, and reads back the list rows, the total, and which of
 * the total and no-result labels is visible. The report comes from the server, so the expected
 * sums follow from the courier's payments in the picked range. A failing request must open the
 * timeout dialog and leave the total hidden.
 */
package ro.solvodor.mandarinmobiledelivery.totalsales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;

public class TotalSalesTest extends AppTest {

    /**
     * This is the root view of the activity's window. open sets it, and every helper uses it to
     * find the screen's views.
     */
    private View screen;

    private void open() {
        loginAndrei();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_total_sales);
        idle();
        // The report button is looked up only to reach the root view, which holds the fragment's
        // views once navigation has run.
        screen = activity.findViewById(R.id.buton_raport).getRootView();
    }

    /**
     * Clicks the field, sets the newest DatePickerDialog and confirms it. The month is zero-based,
     * as in DatePickerDialog, so 4 appears as 05 in the field.
     */
    private void pickDate(int view, int year, int month, int day) {
        screen.findViewById(view).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * This works like pickDate but for the time dialog. The idle call lets the field update before
     * the next step reads or clicks anything.
     */
    private void pickTime(int view, int hour, int minute) {
        screen.findViewById(view).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Presses the report button, then joins the text of every TextView in the list with spaces.
     * Each row therefore gives its name and its sum as two words, and an empty list gives an empty
     * string.
     */
    private String report() {
        screen.findViewById(R.id.buton_raport).performClick();
        idle();
        List<String> rows = new ArrayList<>();
        for (TextView text : views(screen.findViewById(R.id.total_sales_list), TextView.class)) {
            rows.add(text.getText().toString());
        }
        return String.join(" ", rows);
    }

    private int visibility(int view) {
        return screen.findViewById(view).getVisibility();
    }

    @Test
    public void reportShowsThePaymentsOfThePickedRangeAndTheirTotal() {
        open();
        pickDate(R.id.date_from_value, 2024, 4, 10);
        pickTime(R.id.hour_from_value, 13, 0);
        pickDate(R.id.date_to_value, 2024, 4, 11);
        assertEquals("2024-05-10", ((TextView) screen.findViewById(R.id.date_from_value)).getText().toString());
        assertEquals("13:00", ((TextView) screen.findViewById(R.id.hour_from_value)).getText().toString());

        // There are two rows, and the total is their sum: 158 + 32.25 = 190.25, written without
        // trailing zeros.
        assertEquals("Numerar 158 Card 32.25", report());
        assertEquals("190.25", ((TextView) screen.findViewById(R.id.text_total_value)).getText().toString());
        assertEquals(View.VISIBLE, visibility(R.id.text_total_value));
        assertEquals(View.GONE, visibility(R.id.text_no_restul));
    }

    @Test
    public void emptyRangeShowsNoResultAndHidesTheTotal() {
        open();
        pickDate(R.id.date_from_value, 2024, 4, 10);
        pickDate(R.id.date_to_value, 2024, 4, 10);
        assertEquals("Online 45.5 Numerar 158", report());

        // This range has no payments: the list is empty, the no-result label shows, and the total
        // label is hidden but keeps its space (INVISIBLE, not GONE).
        pickDate(R.id.date_from_value, 2024, 4, 12);
        pickDate(R.id.date_to_value, 2024, 4, 12);
        assertEquals("", report());
        assertEquals(View.VISIBLE, visibility(R.id.text_no_restul));
        assertEquals(View.INVISIBLE, visibility(R.id.text_total_value));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.total_sales_list)).getAdapter().getItemCount());
    }

    @Test
    public void failedRequestShowsTheTimeoutDialog() {
        open();
        failWith = 500;
        // The rows returned do not matter here; only the dialog and the hidden total are checked.
        report();
        assertTrue(dialogMessage().contains("serverul nu raspunde"));
        assertEquals(View.INVISIBLE, visibility(R.id.text_total_value));
    }
}
