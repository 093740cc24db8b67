/*
 * Checks that the bonus screen, opened after login, shows its title in the action bar. It also
 * checks that the calendar menu item shows a date range picker whose initial selection starts and
 * ends on the same value.
 */
package ro.solvodor.mandarinmobiledelivery.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Test;
import org.robolectric.Robolectric;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;

public class BonusActivityTest extends AppTest {

    @Test
    public void calendarMenuItemShowsTheDateRangePicker() {
        loginAndrei();
        BonusActivity activity = Robolectric.buildActivity(BonusActivity.class, new Intent(app, BonusActivity.class)).setup().get();
        assertEquals("Bonusuri", activity.getSupportActionBar().getTitle().toString());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.change_date));
        idle();
        // The picker is expected as the first fragment of the activity's fragment manager once
        // idle() has let the dialog show.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(picker.getDialog().isShowing());
        Pair<?, ?> range = (Pair<?, ?>) picker.getSelection();
        // Equal ends mean the picker opens on a single-day range.
        assertEquals(range.first, range.second);
    }
}
