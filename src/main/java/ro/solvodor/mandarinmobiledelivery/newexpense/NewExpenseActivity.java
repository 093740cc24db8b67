/*
 * Form screen for creating or editing an expense. The FLAG_IS_EDIT_MODE extra decides the button
 * label, the title, the action string and which presenter call submit makes. In edit mode the
 * FLAG_EXPENSE_TO_EDIT extra prefills the fields and supplies the id. The chosen moment lives in
 * one Calendar that the pickers update field by field and that submit formats into the request.
 * The presenter answers through expenseAdded or expenseModified, whose dialogs close the screen.
 */
package ro.solvodor.mandarinmobiledelivery.newexpense;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpActivity;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityNewExpenseBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.ExpenseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Expense;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;

public class NewExpenseActivity extends BaseMvpActivity<NewExpenseContract.View, NewExpenseContract.Presenter, NewExpensesViewModel> implements NewExpenseContract.View {
    public static final String FLAG_EXPENSE_TO_EDIT = "expense-to-edit";
    public static final String FLAG_IS_EDIT_MODE = "is_edit_mode";

    /**
     * Format sent to the server; seconds always read 00 because they are zeroed during setup and
     * the pickers never set them.
     */
    private static final String REQUEST_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * One request object is reused for every submit, so an id set in edit mode stays on it across
     * retries.
     */
    private ExpenseRequest request = new ExpenseRequest();
    private ActivityNewExpenseBinding binding;
    /**
     * Date and time of the expense: it starts at now, is replaced by the edited expense's date,
     * and is then changed field by field by the pickers.
     */
    private Calendar date = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new NewExpensesViewModel();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_expense);
        binding.setViewModel(viewModel);

        binding.newExpenseSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        // The edit-mode flag is reread from the intent wherever it matters, so label, title,
        // action and presenter call follow the same value.
        binding.newExpenseSubmit.setText(getIntent().getBooleanExtra(FLAG_IS_EDIT_MODE, false)
                ? "Modifica"
                : "Adauga");

        binding.newExpenseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDate();
            }
        });

        binding.newExpenseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTime();
            }
        });

        // The edit variants of the date and time views open the same pickers as the plain ones.
        binding.newExpenseDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDate();
            }
        });

        binding.newExpenseTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTime();
            }
        });

        // Dropping seconds keeps the submitted time at whole minutes; opening the form at 9:05:41
        // sends 09:05:00.
        date.setTime(new Date());
        date.set(Calendar.SECOND, 0);
        binding.newExpenseDate.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                .format(date.getTime()));
        binding.newExpenseTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(date.getTime()));

        // If the flag is set but no expense is attached, the form keeps its new-expense contents
        // yet still submits as an edit, with no id set on the request.
        if (getIntent().getBooleanExtra(FLAG_IS_EDIT_MODE, false)) {
            Expense expenseToEdit = (Expense) getIntent().getSerializableExtra(FLAG_EXPENSE_TO_EDIT);

            if (expenseToEdit != null) {
                request.setId(expenseToEdit.getId());
                // The calendar takes the stored date, so submitting without touching the pickers
                // resends the original moment at whole minutes.
                date.setTime(expenseToEdit.getDate());
                date.set(Calendar.SECOND, 0);

                binding.newExpenseTitle.setText(expenseToEdit.getTitle());
                binding.newExpenseDescription.setText(expenseToEdit.getDescription());
                binding.newExpensePrice.setText(expenseToEdit.getPrice());
                binding.newExpenseDate.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                        .format(expenseToEdit.getDate()));
                binding.newExpenseTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault())
                        .format(expenseToEdit.getDate()));
            }
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new NewExpensePresenter();
    }

    @Override
    public String getTitleString() {
        return getIntent().getBooleanExtra(FLAG_IS_EDIT_MODE, false)
                ? "Modifica cheltuiala"
                : "Adauga cheltuiala";
    }

    @Override
    public void expenseAdded(BaseResponse response) {
        new AlertDialog.Builder(this)
                .setTitle("Adauga cheltuiala")
                .setMessage(response.getMessage())
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void expenseModified(BaseResponse response) {
        new AlertDialog.Builder(this)
                .setTitle("Modifica cheltuiala")
                .setMessage(response.getMessage())
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * The picker opens on today's date rather than the stored one. On confirm only year, month and
     * day are copied, so the chosen time survives; the month is zero-based as in Calendar, so no
     * shift is needed.
     */
    private void chooseDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(NewExpenseActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                date.set(Calendar.YEAR, year);
                date.set(Calendar.MONTH, monthOfYear);
                date.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                binding.newExpenseDate.setText(new SimpleDateFormat("dd.MM.yyyy",
                        Locale.getDefault())
                        .format(date.getTime()));
            }
        }, year, month, day).show();
    }

    /**
     * Opens in 12-hour mode at the current clock time. The hour arrives as 0–23 and is stored as
     * HOUR_OF_DAY, and the label shows it in 24-hour form, so 2 PM becomes 14:00.
     */
    private void chooseTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        new TimePickerDialog(NewExpenseActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                date.set(Calendar.HOUR_OF_DAY, hour);
                date.set(Calendar.MINUTE, minute);

                binding.newExpenseTime.setText(new SimpleDateFormat("HH:mm",
                        Locale.getDefault())
                        .format(date.getTime()));
            }
        }, hour, minute, false).show();
    }

    /**
     * Builds the request from the current form state on every tap (action string, auth token,
     * formatted date and raw field text), then routes it to modifyExpense or addNewExpense by the
     * edit-mode flag.
     */
    private void submit() {
        request.setAction(getIntent().getBooleanExtra(FLAG_IS_EDIT_MODE, false)
                ? "expense_edit"
                : "expense_add");
        request.setAuthToken(LoginActivity.getAuthToken(this));
        request.setRequestDate(new SimpleDateFormat(REQUEST_DATE_FORMAT, Locale.getDefault())
                .format(date.getTime()));
        request.setTitle(binding.newExpenseTitle.getText().toString());
        request.setDescription(binding.newExpenseDescription.getText().toString());
        // Price is sent as the typed text, with no parsing here.
        request.setPrice(binding.newExpensePrice.getText().toString());

        if (getIntent().getBooleanExtra(FLAG_IS_EDIT_MODE, false)) {
            presenter.modifyExpense(request);
        } else {
            presenter.addNewExpense(request);
        }
    }
}
