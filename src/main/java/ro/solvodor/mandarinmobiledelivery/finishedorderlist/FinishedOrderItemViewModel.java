/*
 * Row model for one finished order. It turns the order's stored timestamp into a short label,
 * formats the total in RON, opens the details screen marked as finished, and shades alternate rows
 * by their list position.
 */
package ro.solvodor.mandarinmobiledelivery.finishedorderlist;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ro.solvodor.mandarinmobiledelivery.base.BaseItemVewModel;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity;

public class FinishedOrderItemViewModel extends BaseItemVewModel<Order> {
    /**
     * Adapter position at bind time; used only for row shading.
     */
    private int position;

    public FinishedOrderItemViewModel(Order item, int position) {
        super(item);
        this.position = position;
    }

    /**
     * Parses the date as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. If the date is
     * today, it returns just the time, for example "14:05". Otherwise it returns a month label and
     * the day, for example day 7 of May gives "Mai 7". A null or badly formed date makes the parse
     * throw, and the method returns an empty string.
     */
    public String getDateLabel() {
        String dateLabel = "";
        try {
            if (DateUtils.isToday(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .parse(getItem().getDate())
                        .getTime())) {
                dateLabel = new SimpleDateFormat("HH:mm", Locale.getDefault())
                        .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                .parse(getItem().getDate()));
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(getItem().getDate()));
                String label = "";
                // `Calendar.MONTH` is zero-based, so JANUARY is 0; each case maps it to a fixed
                // three-letter label.
                switch (calendar.get(Calendar.MONTH)) {
                    case Calendar.JANUARY: {
                        label = "Ian";
                        break;
                    }
                    case Calendar.FEBRUARY: {
                        label = "Feb";
                        break;
                    }
                    case Calendar.MARCH: {
                        label = "Mar";
                        break;
                    }
                    case Calendar.APRIL: {
                        label = "Apr";
                        break;
                    }
                    case Calendar.MAY: {
                        label = "Mai";
                        break;
                    }
                    case Calendar.JUNE: {
                        label = "Iun";
                        break;
                    }
                    case Calendar.JULY: {
                        label = "Iul";
                        break;
                    }
                    case Calendar.AUGUST: {
                        label = "Aug";
                        break;
                    }
                    case Calendar.SEPTEMBER: {
                        label = "Sep";
                        break;
                    }
                    case Calendar.OCTOBER: {
                        label = "Oct";
                        break;
                    }
                    case Calendar.NOVEMBER: {
                        label = "Noi";
                        break;
                    }
                    case Calendar.DECEMBER: {
                        label = "Dec";
                        break;
                    }
                }
                // The day is not zero-padded, so the 3rd appears as "3".
                dateLabel = label + " " + calendar.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception ignored) {
        }
        return dateLabel;
    }

    public String getOrderTotal() {
        // Two decimals in the device locale followed by "RON". For example, 45.5 gives "45.50RON",
        // or "45,50RON" where the locale uses a decimal comma.
        return String.format(Locale.getDefault(), "%.2fRON", getItem().getOrderTotal());
    }

    public void openOrderDetails(Context context) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(OrderDetailsActivity.FLAG_ORDER, getItem());
        // Marks the opened order as a completed one for the details screen.
        intent.putExtra(OrderDetailsActivity.FLAG_IS_FINISHED, true);
        context.startActivity(intent);
    }

    public boolean isGrey() {
        // Even positions (0, 2, 4…) are shaded, so the first row is grey.
        return this.position % 2 == 0;
    }
}
