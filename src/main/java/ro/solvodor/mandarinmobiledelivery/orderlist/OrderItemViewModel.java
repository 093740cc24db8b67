/*
 * Wraps one Order for a data-bound list row and exposes a time or day label, the total with a
 * currency suffix, state flags used for styling, and a long-press menu of six actions. The row
 * position is fixed at construction and reused as the index in seen broadcasts, detail intents and
 * presenter calls, so it holds only until the list shifts and the row rebinds. Server actions
 * build a NotificationRequest from an action name, the stored auth token and the order's
 * notification id, then hand it to the presenter. A null presenter triggers restartApp, and no
 * network shows the no-internet dialog.
 */
package ro.solvodor.mandarinmobiledelivery.orderlist;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BindingAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseItemVewModel;
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity;

public class OrderItemViewModel extends BaseItemVewModel<Order> {

    private OrderListContract.Presenter presenter;
    /**
     * Adapter index at bind time; it drives the zebra striping in isGrey and identifies the row to
     * the activity and the presenter.
     */
    private int position;

    /**
     * Nothing updates the position after this; a rebind replaces this instance with a new one.
     */
    OrderItemViewModel(Order item, OrderListContract.Presenter presenter, int position) {
        super(item);
        this.presenter = presenter;
        this.position = position;
    }

    /**
     * Used from layouts through android:typefaceAsset: only the exact string bold gives a bold
     * style, while normal and any other value fall through to the normal style.
     */
    @BindingAdapter({"android:typefaceAsset"})
    public static void setTypeface(TextView view, String fontName) {
        switch (fontName) {
            case "bold":
                view.setTypeface(null, Typeface.BOLD);
                break;
            case "normal":
            default:
                view.setTypeface(null, Typeface.NORMAL);
        }

    }

    public int getPosition() {
        return position;
    }

    public String getDateLabel() {
        String date = "";

        // Any failure, such as a null date or text that does not match the pattern, is swallowed,
        // and the label stays empty.
        try {
            // Timestamps are parsed as yyyy-MM-dd HH:mm:ss in device local time; one that falls on
            // the current day is shown as hours and minutes only, so 09:30:15 today yields 09:30.
            if (DateUtils.isToday(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(getItem().getDate()).getTime()))
                date = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(getItem().getDate()));
            else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(getItem().getDate()));

                String month = "";
                // Month labels come from this fixed table rather than from the locale, so they
                // stay the same whatever the device language; the named Calendar constants hide
                // the zero-based month numbering.
                switch (calendar.get(Calendar.MONTH)) {
                    case Calendar.JANUARY:
                        month = "Ian";
                        break;
                    case Calendar.FEBRUARY:
                        month = "Feb";
                        break;
                    case Calendar.MARCH:
                        month = "Mar";
                        break;
                    case Calendar.APRIL:
                        month = "Apr";
                        break;
                    case Calendar.MAY:
                        month = "Mai";
                        break;
                    case Calendar.JUNE:
                        month = "Iun";
                        break;
                    case Calendar.JULY:
                        month = "Iul";
                        break;
                    case Calendar.AUGUST:
                        month = "Aug";
                        break;
                    case Calendar.SEPTEMBER:
                        month = "Sep";
                        break;
                    case Calendar.OCTOBER:
                        month = "Oct";
                        break;
                    case Calendar.NOVEMBER:
                        month = "Noi";
                        break;
                    case Calendar.DECEMBER:
                        month = "Dec";
                        break;
                }
                // The day of month is appended without padding, so day 7 of March becomes Mar 7.
                date = month + " " + calendar.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception ignored) {
        }
        return date;
    }

    public String getOrderTotal() {
        // Formats the total with exactly two decimals, using the default locale's separator and a
        // RON suffix with no space: 12.5 becomes 12.50RON, or 12,50RON in a comma locale.
        return String.format(Locale.getDefault(),"%.2fRON", getItem().getOrderTotal());
    }

    /**
     * A new listener is built on each call and captures this view model, so the actions use the
     * position and presenter of the bind that created it.
     */
    public View.OnLongClickListener getOnLongClickListener() {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {

                // The order of this array defines the index handled in the switch below;
                // reordering its entries means renumbering the cases.
                String options[] = new String[]{"Deschide comanda", "Deschide harta", "Finalizeaza comanda", "Marcheaza citita", "Sterge comanda", "Preia comanda"};

                new AlertDialog.Builder(v.getContext())
                        .setTitle("Selecteaza actiunea dorita")
                        .setItems(options, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // The menu closes before any action runs, so a follow-up
                                // confirmation dialog appears on its own.
                                dialog.dismiss();
                                switch (which) {
                                    case 0:
                                        openOrderDetails(v.getContext());
                                        break;
                                    case 1:
                                        openOrderDetails(v.getContext(), true);
                                        break;
                                    case 2:
                                        // This action checks the presenter before connectivity,
                                        // while actions 4 and 5 check connectivity first; in each
                                        // of them no request is sent without both.
                                        if (presenter == null) {
                                            restartApp(v.getContext());
                                            return;
                                        }
                                        // Completing an order needs confirmation, and only the
                                        // positive button builds and sends the complete_order
                                        // request.
                                        if (DataManager.hasNetworkConnection(v.getContext())) {
                                            new AlertDialog.Builder(v.getContext())
                                                    .setTitle(R.string.waring_title)
                                                    .setMessage("Esti sigur ca vrei sa finalizezi comanda?")
                                                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();

                                                            // The auth token is read when the user confirms,
                                                            // using the long-pressed view's context, not when
                                                            // the menu opened.
                                                            NotificationRequest notificationRequest = new NotificationRequest();
                                                            notificationRequest.setAction("complete_order");
                                                            notificationRequest.setAuthToken(LoginActivity.getAuthToken(v.getContext()));
                                                            notificationRequest.setNotificationId(getItem().getNotificationId());
                                                            presenter.finishCommand(notificationRequest, position);

                                                        }
                                                    })
                                                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .show();
                                        } else
                                            showNoInternetDialog(v.getContext());
                                        break;
                                    case 3:
                                        // Nothing happens when the order is already seen, so
                                        // choosing this again sends no extra broadcast.
                                        if (!getItem().isSeen()) {
                                            getItem().setSeen(true);
                                            // openOrderDetails sends the same broadcast.
                                            Intent seenIntent = new Intent(OrderListActivity.ACTION_ORDER_SEEN);
                                            seenIntent.putExtra(OrderListActivity.FLAG_ORDER_POSITION, position);
                                            v.getContext().sendBroadcast(seenIntent);
                                        }
                                        break;
                                    case 4:
                                        if (DataManager.hasNetworkConnection(v.getContext())) {
                                            if (presenter == null) {
                                                restartApp(v.getContext());
                                                return;
                                            }

                                            // Removal also asks for confirmation first, showing
                                            // the warning text from resources.
                                            new AlertDialog.Builder(v.getContext())
                                                    .setTitle(R.string.waring_title)
                                                    .setMessage(R.string.remove_order_warning)
                                                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            NotificationRequest notificationRequest = new NotificationRequest();
                                                            notificationRequest.setAction("remove_notification");
                                                            notificationRequest.setAuthToken(LoginActivity.getAuthToken(v.getContext()));
                                                            notificationRequest.setNotificationId(getItem().getNotificationId());
                                                            presenter.removeNotification(notificationRequest, position);
                                                        }
                                                    })
                                                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .show();
                                        } else
                                            showNoInternetDialog(v.getContext());
                                        break;
                                    case 5:
                                        if (DataManager.hasNetworkConnection(v.getContext())) {
                                            if (presenter == null) {
                                                restartApp(v.getContext());
                                                return;
                                            }
                                            // Taking over an order is sent at once with no
                                            // confirmation dialog, unlike completing or removing
                                            // one.
                                            NotificationRequest notificationRequest = new NotificationRequest();
                                            notificationRequest.setAction("takeover_order");
                                            notificationRequest.setAuthToken(LoginActivity.getAuthToken(v.getContext()));
                                            notificationRequest.setNotificationId(getItem().getNotificationId());
                                            presenter.takeOverOrder(notificationRequest, position);
                                        } else
                                            showNoInternetDialog(v.getContext());
                                        break;

                                }
                            }
                        })
                        .show();
                // Returning false leaves the long click unconsumed, so the view may still run its
                // default long-click handling.
                return false;
            }
        };
    }

    /**
     * Opens the details screen with the maps flag set to false.
     */
    public void openOrderDetails(Context context) {
        openOrderDetails(context, false);
    }

    public void openOrderDetails(final Context context, boolean openMaps) {
        // The order is marked seen locally and ACTION_ORDER_SEEN is broadcast with the row
        // position before the details screen starts; both steps are skipped when the order is
        // already seen.
        if (!getItem().isSeen()) {
            getItem().setSeen(true);
            Intent seenIntent = new Intent(OrderListActivity.ACTION_ORDER_SEEN);
            seenIntent.putExtra(OrderListActivity.FLAG_ORDER_POSITION, position);
            context.sendBroadcast(seenIntent);
        }
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        // The details screen receives the order, the maps flag and the same position used in the
        // seen broadcast.
        intent.putExtra(OrderDetailsActivity.FLAG_ORDER, getItem());
        intent.putExtra(OrderDetailsActivity.FLAG_OPEN_MAPS, openMaps);
        intent.putExtra(OrderDetailsActivity.FLAG_POSITION, position);
        context.startActivity(intent);
    }

    public boolean isMyOrder() {
        return getItem().isMyOrder();
    }

    public boolean isReady() {
        return getItem().isReady();
    }

    public boolean isGrey() {
        // Even positions are grey, so rows 0, 2 and 4 return true and rows 1 and 3 return false;
        // the stripes shift whenever rows are inserted or removed and then rebound.
        return position % 2 == 0;
    }

    public boolean isOrderOnline() {
        return getItem().isOrderIsOnline();
    }
}
