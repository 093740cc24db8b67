/*
 * Holds the date and time range that the screen binds to, builds the sales-total request from it
 * and owns the adapter the fragment attaches to its list. The four observable strings start as
 * today's date from 00:00 to 23:59 and are changed through date and time picker dialogs.
 * setPaymentList joins them into from and to strings and hands the request to the presenter. One
 * Calendar is shared by both date pickers and both time pickers.
 */
package ro.solvodor.mandarinmobiledelivery.totalsales;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.ObservableField;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.GetTotalSalesRequest;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;

public class TotalSalesViewModel extends BaseViewModel {

    public static final String CALENDAR_DATE_FORMAT = "yyyy-MM-dd";
    public ObservableField<String> dateFromField = new ObservableField<>();
    public ObservableField<String> dateToField = new ObservableField<>();
    public ObservableField<String> hourFromField = new ObservableField<>();
    public ObservableField<String> hourToField = new ObservableField<>();
    /**
     * Created once with the view model; the fragment sets it on the list and later pushes each
     * response's payments into it.
     */
    private TotalSalesAdapter adapter = new TotalSalesAdapter();
    private TotalSalesContract.Presenter totalSalesPresenter;
    private Context context;
    /**
     * Shared by all four pickers: a date pick overwrites its year, month and day, while its hour
     * and minute stay at the moment the view model was built.
     */
    private Calendar calendar;

    TotalSalesViewModel(TotalSalesContract.Presenter totalSalesPresenter, Context context){
        this.totalSalesPresenter = totalSalesPresenter;
        this.context = context;
        calendar = Calendar.getInstance();
        setCurrentDate();

    }

    private void setCurrentDate(){
        dateFromField.set(formatDate(calendar.getTime()));
        dateToField.set(formatDate(calendar.getTime()));

        // These defaults cover the whole of the current day.
        hourFromField.set("00:00");
        hourToField.set("23:59");

    }

    public void setPaymentList(){
        GetTotalSalesRequest getTotalSalesRequest = new GetTotalSalesRequest();
        getTotalSalesRequest.setAuthToken(LoginActivity.getAuthToken(context));
        getTotalSalesRequest.setAction("deliveryman_total_sales");
        // Each string is date, then a space, then time, so the default range reads as yyyy-MM-dd
        // 00:00 to yyyy-MM-dd 23:59.
        String dateFrom = dateFromField.get() + " " + hourFromField.get();
        String dateTo = dateToField.get() + " " + hourToField.get();
        getTotalSalesRequest.setDateFrom(dateFrom);
        getTotalSalesRequest.setDateTo(dateTo);
        totalSalesPresenter.getTotalSales(getTotalSalesRequest);
    }

    public TotalSalesAdapter getAdapter() {
        return adapter;
    }

    /**
     * Set start date
     */
    public void setFromDate(){

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Writing the pick into the shared calendar means the next date picker, from or
                // to, opens on this date.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dateFromField.set(formatDate(calendar.getTime()));
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }

    /**
     * Set end date
     */
    public void setToDate(){

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dateToField.set(formatDate(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }

    /**
     * Set from time
     */
    public void setFromHour() {

        TimePickerDialog mTimePicker;
        // The dialog opens at the calendar's hour and minute rather than at the current field
        // value, and uses 24-hour mode.
        mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                hourFromField.set(formatTime(hourOfDay, minute));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        mTimePicker.show();
        
    }

    /**
     * Set to time
     */
    public void setToHour() {

        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                hourToField.set(formatTime(hourOfDay, minute));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        mTimePicker.show();

    }

    private String formatDate(Date date) {
        // A new formatter is built on each call and applies the yyyy-MM-dd pattern in the device's
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_DATE_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Pads a minute below 10 and an hour of 0 with a leading zero: (0, 5) gives 00:05, (14, 5)
     * gives 14:05, (14, 30) gives 14:30.
     */
    private String formatTime(int hour, int minute) {
        String time = hour + ":" + minute;
        if (minute < 10 && hour == 0)
            time = "0" + hour + ":0" + minute;
        else if (hour == 0)
            time = "0" + hour + ":" + minute;
        else if (minute < 10)
            time = hour + ":0" + minute;
        return time;
    }
}
