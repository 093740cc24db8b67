/*
 * Tests of the new-expense screen, reached through the add button of the expenses destination.
 * fill enters the title, description and price, chooses a date and a time in the platform picker
 * dialogs, and submits. The first test checks the displayed date, the success dialog, the expense
 * stored on the server and that the screen closes. The second makes the request fail and checks
 * that the screen stays open with nothing added.
 */
package ro.solvodor.mandarinmobiledelivery.newexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;

public class NewExpenseTest extends AppTest {

    /** Opens the expenses through the drawer, taps the add button and starts the screen it asks for. */
    private NewExpenseActivity openFromTheAddButton() {
        // The screen is built from the intent MainActivity really started, so it gets whatever
        // extras the add button supplies.
        loginAndrei();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.nav_expenses);
        idle();
        main.findViewById(R.id.expenses_add).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(NewExpenseActivity.class, intent).setup().get();
    }

    private void fill(NewExpenseActivity screen) {
        ((EditText) screen.findViewById(R.id.new_expense_title)).setText("Spalatorie");
        ((EditText) screen.findViewById(R.id.new_expense_description)).setText("Spalat scuter");
        ((EditText) screen.findViewById(R.id.new_expense_price)).setText("25.5");
        screen.findViewById(R.id.new_expense_date_edit).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 selects the fifth month.
        date.updateDate(2024, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        screen.findViewById(R.id.new_expense_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 37);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Submits and idles so the request and its result dialog are complete before the checks.
        screen.findViewById(R.id.new_expense_submit).performClick();
        idle();
    }

    @Test
    public void addsTheExpenseOnTheServerAndClosesAfterTheMessage() {
        NewExpenseActivity screen = openFromTheAddButton();
        assertEquals("Adauga", ((TextView) screen.findViewById(R.id.new_expense_submit)).getText().toString());
        fill(screen);
        // The screen shows the date as day.month.year with dots. The server receives
        // year-month-day with the time and zero seconds.
        assertEquals("12.05.2024", ((TextView) screen.findViewById(R.id.new_expense_date)).getText().toString());
        assertEquals("Cheltuiala adaugata", dialogMessage());

        // Index 2 is the third expense: the courier starts with two, as the failure test also
        // checks.
        BackendServer.Expense added = server.state().courier(ANDREI).expenses.get(2);
        assertEquals("Spalatorie", added.title);
        assertEquals("Spalat scuter", added.description);
        assertEquals("25.5", added.price);
        assertEquals("2024-05-12 14:37:00", added.date);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedRequestKeepsTheScreenOpen() {
        NewExpenseActivity screen = openFromTheAddButton();
        // The failure is set after opening, so only the submission fails and the screen itself
        // loads normally.
        failWith = 500;
        fill(screen);
        assertTrue(dialogMessage().contains("serverul nu raspunde"));
        assertFalse(screen.isFinishing());
        assertEquals(2, server.state().courier(ANDREI).expenses.size());
    }
}
