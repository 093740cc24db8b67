/*
 * Fragment screen listing the user's expenses for a chosen date range. It builds the view model,
 * the adapter and the data-bound layout. It asks the presenter for expenses on every resume, after
 * each range pick and after each successful delete, always through getExpenseRequest, which reads
 * the two shared Calendar fields. Results come back through the View callbacks, which replace the
 * adapter data or report the delete.
 */
package ro.solvodor.mandarinmobiledelivery.expenses;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.Calendar;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpFragment;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityExpensesBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.ExpensesResponse;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;
import ro.solvodor.mandarinmobiledelivery.newexpense.NewExpenseActivity;

public class ExpensesActivity
        extends BaseMvpFragment<ExpensesContract.View, ExpensesContract.Presenter, ExpensesViewModel>
        implements ExpensesContract.View {

    private ExpenseAdapter adapter;

    /**
     * Both bounds start at the current moment. The picker and getExpenseRequest change them in
     * place, so the chosen range stays in use for every reload while the fragment lives.
     */
    private Calendar fromDate = Calendar.getInstance();
    private Calendar toDate = Calendar.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ExpensesViewModel();
        adapter = new ExpenseAdapter();
        // The adapter keeps this reference for its item view models; if it is null here, a row's
        // delete falls back to restartApp.
        adapter.setPresenter(presenter);

        ActivityExpensesBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_expenses, container, false);
        binding.setViewModel(viewModel);
        binding.expensesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.expensesList.setAdapter(adapter);

        // The add button opens NewExpenseActivity without the edit flag; the list refreshes on
        // return because onResume reloads.
        binding.expensesAdd.setOnClickListener(view -> startActivity(new Intent(getContext(), NewExpenseActivity.class)));
        binding.expensesCalendar.setOnClickListener(view -> showCalendar());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here covers both the first display and the return from creating or editing an
        // expense.
        presenter.getExpenses(getExpenseRequest());
    }

    @Override
    protected void initPresenter() {
        presenter = new ExpensesPresenter();
    }

    @Override
    public void showExpenses(ExpensesResponse response) {
        adapter.setData(response.getExpenses());
    }

    @Override
    public void onExpenseDeleted(BaseResponse response) {
        // The list is reloaded before the dialog appears, so the deleted row goes once the reload
        // returns; the dialog shows the server's message.
        presenter.getExpenses(getExpenseRequest());
        new AlertDialog.Builder(getContext()).setTitle("Stergere cheltuiala")
                .setMessage(response.getMessage())
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showCalendar() {
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setTitleText("Selecteaza interval");
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        // The picker opens on the current range, including the hours that the last request set.
        builder.setSelection(Pair.create(fromDate.getTimeInMillis(), toDate.getTimeInMillis()));
        MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        picker.addOnNegativeButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                // The selection arrives as start and end epoch millis; both go into the shared
                // Calendars and the list reloads at once.
                fromDate.setTimeInMillis(selection.first);
                toDate.setTimeInMillis(selection.second);
                presenter.getExpenses(getExpenseRequest());
            }
        });
        picker.show(getChildFragmentManager(), picker.toString());
    }

    /**
     * Sets the start to 03:00 and the end to 23:00 on their own days, zeroing minutes and leaving
     * other fields as they are. For example, a start of 14:37:12 becomes 03:00:12 and an end of
     * 09:05:40 becomes 23:00:40. Because it writes to the shared fields, the picker's next
     * preselection uses these times.
     */
    private IntervalRequest getExpenseRequest() {
        fromDate.set(Calendar.MINUTE, 0);
        fromDate.set(Calendar.HOUR_OF_DAY, 3);
        toDate.set(Calendar.MINUTE, 0);
        toDate.set(Calendar.HOUR_OF_DAY, 23);

        IntervalRequest request = new IntervalRequest();
        request.setAction("expense_filter");
        request.setAuthToken(LoginActivity.getAuthToken(getContext()));
        request.setFrom(fromDate.getTime());
        request.setTo(toDate.getTime());
        return request;
    }
}
