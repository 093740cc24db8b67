/*
 * Shows a bonus screen whose layout is bound to a BonusViewModel, and lets the user pick a date
 * range from a toolbar menu item. The chosen range lives in two Calendar fields. The Material
 * range picker is seeded from those fields and writes its confirmed selection back into them.
 * Results reach the screen through showBonus, which the presenter calls as BonusContract.View.
 */
package ro.solvodor.mandarinmobiledelivery.bonus;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.Calendar;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpActivity;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityBonusBinding;

public class BonusActivity
        extends BaseMvpActivity<BonusContract.View, BonusContract.Presenter, BonusViewModel>
        implements BonusContract.View {
    /**
     * Start and end of the selected range. Both start at the current moment, so the first picker
     * opens with today as both ends. They are changed in place when a range is confirmed.
     */
    private Calendar fromDate = Calendar.getInstance();
    private Calendar toDate = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new BonusViewModel();

        // Inflates activity_bonus, makes it the content view and returns its binding. Giving the
        // binding the view model lets the layout follow the model's bindable properties, such as
        // its progress flag.
        ActivityBonusBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bonus);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the calendar menu, whose change_date item opens the range picker below. Returning
        // true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu_calendar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.change_date) {

            // The range picker works in epoch milliseconds, so the current fromDate and toDate are
            // passed as their millisecond values to preselect that range.
            MaterialDatePicker<Pair<Long, Long>> picker =
                    MaterialDatePicker.Builder.<Pair<Long, Long>>dateRangePicker()
                            .setTitleText("Selecteaza interval")
                            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                            .setSelection(new Pair<>(fromDate.getTimeInMillis(), toDate.getTimeInMillis()))
                            .build();
            // Cancel only closes the dialog and leaves fromDate and toDate as they were.
            picker.addOnNegativeButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picker.dismiss();
                }
            });
            picker.addOnPositiveButtonClickListener(
                    new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
                        @Override
                        public void onPositiveButtonClick(Pair<Long, Long> selection) {
                            // The confirmed pair holds epoch milliseconds, copied into the
                            // existing Calendar objects so the next picker opens on this range.
                            fromDate.setTimeInMillis(selection.first);
                            toDate.setTimeInMillis(selection.second);
                        }
                    });

            picker.show(getSupportFragmentManager(), picker.toString());

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new BonusPresenter();
    }

    @Override
    public void showBonus(Object response) {

    }

    @Override
    public String getTitleString() {
        return "Bonusuri";
    }
}
