/*
 * Exercises the expenses screen inside the main activity. openMay2024 logs in, navigates there and
 * picks a 9–12 May 2024 range through the real date picker. rows() flattens the list's text,
 * longPress() chooses an item from a row's context dialog, and confirm() presses the positive
 * button. The tests check that a deletion reaches the server and shrinks the list, and that
 * editing opens a prefilled editor that saves the change. They also check that a refused delete or
 * a failed reload shows a message while the list keeps its rows.
 */
package ro.solvodor.mandarinmobiledelivery.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.RangeDateSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;
import ro.solvodor.mandarinmobiledelivery.newexpense.NewExpenseActivity;

public class ExpensesTest extends AppTest {

    private MainActivity activity;
    private Fragment fragment;

    /** Opens the expenses through the drawer and picks 9-12 May 2024 (UTC days, as the picker gives them). */
    private void openMay2024() throws Exception {
        loginAndrei();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_expenses);
        idle();
        fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        pickMay2024();
    }

    private void pickMay2024() throws Exception {
        fragment.requireView().findViewById(R.id.expenses_calendar).performClick();
        idle();
        List<Fragment> shown = fragment.getChildFragmentManager().getFragments();
        // The most recently added child fragment is the picker just opened, so the last one is
        // taken; after a second pick, earlier fragments may still be listed.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) shown.get(shown.size() - 1);
        // The picker has no public way to set a selection, so its private dateSelector is filled
        // through reflection, as a user's taps would fill it, before Confirm passes it to the
        // fragment.
        Field selector = MaterialDatePicker.class.getDeclaredField("dateSelector");
        selector.setAccessible(true);
        ((RangeDateSelector) selector.get(picker)).setSelection(Pair.create(utc(9), utc(12)));
        picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        idle();
    }

    private static long utc(int day) {
        // Midnight UTC of the given May 2024 day; for day 9 this gives 19852 days × 86400000 ms =
        // 1715212800000.
        return LocalDate.of(2024, 5, day).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    private RecyclerView list() {
        return fragment.requireView().findViewById(R.id.expenses_list);
    }

    private String rows() {
        List<String> texts = new ArrayList<>();
        // Every TextView under the list is collected in view-tree order, so each row's texts
        // appear together and rows follow one another.
        for (TextView text : views(list(), TextView.class)) {
            texts.add(text.getText().toString());
        }
        return String.join(" ", texts);
    }

    /** Long-presses the row and chooses the action (0 edit, 1 delete). */
    private void longPress(int row, int action) {
        ((ViewGroup) list().getChildAt(row)).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, action, action);
        idle();
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsTheRangeAndLongPressDeletesOnTheServer() throws Exception {
        openMay2024();
        // Two expenses fall in the range; the second row, priced 10.5, is the one the other tests
        // edit or delete.
        assertEquals("Benzina Alimentare scuter 150 Parcare Parcare centru 10.5", rows());

        // Row 1 with action 1 deletes the second expense, leaving the courier with one expense on
        // the server and one row on screen.
        longPress(1, 1);
        confirm();
        assertEquals(1, server.state().courier(ANDREI).expenses.size());
        assertEquals("Cheltuiala stearsa", dialogMessage());
        assertEquals("Benzina Alimentare scuter 150", rows());
    }

    @Test
    public void longPressEditOpensTheEditorThatSavesTheExpense() throws Exception {
        openMay2024();
        longPress(1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewExpenseActivity.class.getName(), intent.getComponent().getClassName());

        NewExpenseActivity editor = Robolectric.buildActivity(NewExpenseActivity.class, intent).setup().get();
        EditText price = editor.findViewById(R.id.new_expense_price);
        assertEquals("10.5", price.getText().toString());
        // The editor shows the stored time of the expense being edited, which the saved date below
        // keeps.
        assertEquals("14:00", ((TextView) editor.findViewById(R.id.new_expense_time)).getText().toString());
        price.setText("12");
        editor.findViewById(R.id.new_expense_submit).performClick();
        idle();
        assertEquals("Cheltuiala modificata", dialogMessage());
        confirm();
        assertTrue(editor.isFinishing());

        // Index 1 on the server is the edited expense with id 2; only the price changed, and the
        // date joins the original day with the 14:00 time.
        backend.BackendServer.Expense saved = server.state().courier(ANDREI).expenses.get(1);
        assertEquals(2, saved.id);
        assertEquals("12", saved.price);
        assertEquals("Parcare", saved.title);
        assertEquals("2024-05-11 14:00:00", saved.date);
    }

    @Test
    public void refusedDeleteAndFailedLoadAreShownWithoutChangingTheList() throws Exception {
        openMay2024();
        // The first expense is removed on the server only, so the list still shows it and deleting
        // it is refused.
        server.state().courier(ANDREI).expenses.remove(0);
        longPress(0, 1);
        confirm();
        assertEquals("Cheltuiala nu exista", dialogMessage());
        assertEquals(2, list().getAdapter().getItemCount());

        failWith = 500;
        // Reloading the same range with the backend failing must show the server-error message and
        // leave both rows in place.
        pickMay2024();
        assertTrue(dialogMessage().contains("serverul nu raspunde"));
        assertEquals(2, list().getAdapter().getItemCount());
    }
}
