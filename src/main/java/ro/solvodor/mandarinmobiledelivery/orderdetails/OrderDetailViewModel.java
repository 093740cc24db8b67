/*
 * Backs the order detail screen. Bindable getters turn the held order into text for the layout.
 * Each action method closes the floating menu and guards against a missing network or presenter;
 * it then confirms where needed and hands the presenter a NotificationRequest from buildRequest.
 * Location sharing reads the device fix, keeps it in lastLocation and broadcasts it to the
 * screen's receiver. All state is fixed at construction except lastLocation.
 */
package ro.solvodor.mandarinmobiledelivery.orderdetails;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.Locale;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel;
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;
import ro.solvodor.mandarinmobiledelivery.map.MapsActivity;
import ro.solvodor.mandarinmobiledelivery.position.PositionActivity;

/**
 * View model of the order detail screen. The actions build their requests as the list rows do and
 * pass the list position on, so the list can update that row.
 */
public class OrderDetailViewModel extends BaseViewModel {

    /**
     * A null presenter makes each server action restart the app rather than call it.
     */
    private OrderDetailsContract.Presenter presenter;
    private FusedLocationProviderClient fusedLocationClient;
    private Order order;
    private boolean isFinished;
    private int position;
    /**
     * Null until sendCurrentLocation gets a fix; it is set before the broadcast so the receiver
     * can read it.
     */
    private Location lastLocation;

    OrderDetailViewModel(OrderDetailsContract.Presenter presenter, FusedLocationProviderClient fusedLocationClient, Order order, boolean isFinished, int position) {
        this.presenter = presenter;
        this.fusedLocationClient = fusedLocationClient;
        this.order = order;
        this.isFinished = isFinished;
        this.position = position;
    }

    /**
     * Shows the text as html; a null text clears the view.
     */
    @BindingAdapter({"htmlText"})
    public static void setTextViewHtml(TextView view, String html) {
        view.setText(html == null ? null : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Bindable
    public Order getOrder() {
        return order;
    }

    /**
     * "latitude, longitude" of the order, or null when it has none (the layout then shows
     * error_no_gps_data).
     */
    @Bindable
    public String getLocationText() {
        // Both coordinates must parse as numbers; one bad value hides the pair.
        if (order == null || order.getLatitudeDoubleValue() == null || order.getLongitudeDoubleValue() == null) {
            return null;
        }
        // Shows the raw strings, not the parsed numbers, so the text matches what the server sent.
        return order.getLatitude() + ", " + order.getLongitude();
    }

    public String getOrderTotal() {
        // Two decimals in the device locale: 45.5 gives "45.50RON", or "45,50RON" where the comma
        // is the decimal mark.
        return order == null ? null : String.format(Locale.getDefault(), "%.2fRON", order.getOrderTotal());
    }

    public boolean isFinished() {
        return isFinished;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The device location last read by sendCurrentLocation; onLocationSent stores it on the order.
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Reads the device's last known location and hands it to the screen's location receiver,
     * which sends it as the order's location.
     */
    public void sendCurrentLocation(final Context context) {
        // getLastLocation can report null when the device has no recent fix, which the check below
        // handles with a toast.
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            if (location == null) {
                Toast.makeText(context, R.string.error_no_gps_data, Toast.LENGTH_SHORT).show();
                return;
            }
            // Stored first so the receiver triggered by the broadcast can read it back through
            // getLastLocation.
            lastLocation = location;
            Intent intent = new Intent(OrderDetailsActivity.ACTION_LOCATION_RECEIVER);
            intent.putExtra(OrderDetailsActivity.FLAG_LOCATION, location);
            context.sendBroadcast(intent);
        });
    }

    public void openMaps(Context context, FloatingActionMenu actions) {
        // Closing the menu with animation first leaves it folded when the user returns from the
        // map.
        actions.close(true);
        Intent intent = new Intent(context, MapsActivity.class);
        intent.putExtra(MapsActivity.FLAG_ORDER, order);
        context.startActivity(intent);
    }

    public void openPosition(Context context) {
        Intent intent = new Intent(context, PositionActivity.class);
        intent.putExtra(PositionActivity.FLAG_ORDER, order);
        intent.putExtra(PositionActivity.FLAG_POSITION, position);
        context.startActivity(intent);
    }

    public void deleteNotification(final Context context, FloatingActionMenu actions) {
        actions.close(true);
        // No request is built offline; the dialog is the only feedback.
        if (!DataManager.hasNetworkConnection(context)) {
            showNoInternetDialog(context);
            return;
        }
        // With no presenter to send through, the app restarts instead of showing the dialog.
        if (presenter == null) {
            restartApp(context);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.waring_title)
                .setMessage(R.string.remove_order_warning)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    // Besides the request and position, the order's ready flag goes to the
                    // presenter with the removal.
                    presenter.removeNotification(buildRequest(context, "remove_notification"), position, order.isReady());
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void finishNotification(final Context context, FloatingActionMenu actions) {
        actions.close(true);
        // Here the presenter is checked before the network, so a missing presenter restarts the
        // app even when offline.
        if (presenter == null) {
            restartApp(context);
            return;
        }
        if (!DataManager.hasNetworkConnection(context)) {
            showNoInternetDialog(context);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.waring_title)
                .setMessage("Esti sigur ca vrei sa finalizezi comanda?")
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    // complete_order is the action name the server receives for finishing.
                    presenter.finishCommand(buildRequest(context, "complete_order"), position);
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Sent right away, with no confirmation, as in the list.
     */
    public void takeOverNotification(Context context, FloatingActionMenu actions) {
        actions.close(true);
        if (!DataManager.hasNetworkConnection(context)) {
            showNoInternetDialog(context);
            return;
        }
        if (presenter == null) {
            restartApp(context);
            return;
        }
        // Only the action name differs from the other requests.
        presenter.takeOverOrder(buildRequest(context, "takeover_order"), position);
    }

    /**
     * Without CALL_PHONE the permission is asked for; the screen calls again once it is granted.
     */
    public void callPhoneNumber(Context context, FloatingActionMenu actions) {
        actions.close(true);
        // A null or empty phone stops here with a toast, before any permission prompt.
        if (TextUtils.isEmpty(order.getPhone())) {
            Toast.makeText(context, R.string.order_details_phone_warning, Toast.LENGTH_SHORT).show();
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The cast needs an Activity context; request code 1 identifies the answer in the
            // screen's permission callback, and no call is placed on this tap.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        // ACTION_CALL dials at once, without the dialer's confirmation, which is why CALL_PHONE is
        // required.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + order.getPhone())));
    }

    public void shareOrder(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The title serves as both the subject and the chooser heading.
        intent.putExtra(Intent.EXTRA_SUBJECT, order.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, order.getTitle() + "\n" + order.getText() + "\n" + order.getAddress() + "\n" + order.getPhone());
        context.startActivity(Intent.createChooser(intent, order.getTitle()));
    }

    /**
     * Every action sends the same three fields: the action name, the stored auth token and this
     * order's notification id.
     */
    private NotificationRequest buildRequest(Context context, String action) {
        NotificationRequest request = new NotificationRequest();
        request.setAction(action);
        request.setAuthToken(LoginActivity.getAuthToken(context));
        request.setNotificationId(order.getNotificationId());
        return request;
    }
}
