/*
 * Shows one order passed in the launching intent through a data-bound view model and sends menu
 * commands to that view model. A broadcast receiver for ACTION_LOCATION_RECEIVER takes a location,
 * looks up a street address for it and asks the presenter to send it to the server. The presenter
 * reports back through the View callbacks here. These write the saved coordinates into the order,
 * broadcast changes to the order list keyed by list position, and show result dialogs. onNewIntent
 * can replace the order and view model, and the receiver and callbacks read these fields at the
 * moment they run.
 */
package ro.solvodor.mandarinmobiledelivery.orderdetails;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.LocationServices;

import java.util.List;
import java.util.Locale;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpActivity;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityOrderDetailsBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendLocationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.SendLocationResponse;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;
import ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity;

public class OrderDetailsActivity extends BaseMvpActivity<OrderDetailsContract.View, OrderDetailsContract.Presenter, OrderDetailViewModel> implements OrderDetailsContract.View {

    /**
     * FLAG_ORDER and FLAG_NOTIFICATION_ORDER both carry a serialized Order. onCreate prefers
     * FLAG_ORDER, while onNewIntent reads only FLAG_NOTIFICATION_ORDER.
     */
    public static final String FLAG_ORDER = "ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity.Order";
    public static final String FLAG_NOTIFICATION_ORDER = "ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity.NotificationOrder";
    public static final String FLAG_LOCATION = "ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity.Location";
    public static final String FLAG_IS_FINISHED = "ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity.IsFinished";
    public static final String FLAG_POSITION = "ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity.Position";
    public static final String ACTION_LOCATION_RECEIVER = "ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity.ActionLocationReceiver";
    /**
     * When this extra is true in the starting intent, maps are opened as soon as the screen is
     * built.
     */
    public static final String FLAG_OPEN_MAPS = "ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity.OpenMaps";

    private ActivityOrderDetailsBinding binding;
    private Order order;
    /**
     * Written by the receiver just before the request is built, because getAddress reads this
     * field rather than taking a parameter.
     */
    private Location sentLocation;
    private Geocoder geocoder;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only handles location broadcasts
     * while this screen exists.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Without a connection the location in the intent is dropped and only the no-internet
            // dialog is shown. Nothing is queued for later.
            if (DataManager.hasNetworkConnection(context)) {
                // Must be assigned before getAddress runs on the next lines, since that method
                // geocodes this field.
                sentLocation = intent.getParcelableExtra(FLAG_LOCATION);

                final SendLocationRequest request = new SendLocationRequest();
                // getAddress returns null when geocoding fails or finds nothing. The request is
                // still sent, with a null address.
                request.setAddress(getAddress());
                request.setLatitude(sentLocation.getLatitude());
                request.setLongitude(sentLocation.getLongitude());
                // Uses the order held at receive time, which onNewIntent may have replaced since
                // the screen opened.
                request.setNotificationId(order.getNotificationId());
                request.setAction("set_notification_location");
                request.setAuthToken(LoginActivity.getAuthToken(context));

                presenter.sendLocation(request);

            } else {
                showNoInternetDialog();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When both order extras are present FLAG_ORDER wins. When neither is present, order stays
        // null and later calls such as getTitleString would dereference null.
        if (getIntent() != null && getIntent().hasExtra(OrderDetailsActivity.FLAG_ORDER)) {
            order = (Order) getIntent().getSerializableExtra(OrderDetailsActivity.FLAG_ORDER);
        }else if(getIntent() != null && getIntent().hasExtra(OrderDetailsActivity.FLAG_NOTIFICATION_ORDER)){
            order = (Order) getIntent().getSerializableExtra(OrderDetailsActivity.FLAG_NOTIFICATION_ORDER);
        }

        // A missing FLAG_IS_FINISHED means false, and a missing FLAG_POSITION means list position
        // 0.
        final boolean isFinished = getIntent().getBooleanExtra(OrderDetailsActivity.FLAG_IS_FINISHED, false);
        // The view model is built before the layout is inflated, so the binding can receive it
        // right away on the next lines.
        viewModel = new OrderDetailViewModel(presenter, LocationServices.getFusedLocationProviderClient(this), order, isFinished, getIntent().getIntExtra(OrderDetailsActivity.FLAG_POSITION, 0));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        binding.setViewModel(viewModel);

        // Address lines are produced in the device's default locale.
        geocoder = new Geocoder(this, Locale.getDefault());
        // Not exported, so broadcasts from other apps cannot reach the location receiver.
        ContextCompat.registerReceiver(this, locationReceiver, new IntentFilter(ACTION_LOCATION_RECEIVER), ContextCompat.RECEIVER_NOT_EXPORTED);

        // A finished order loses the take-over, finish and delete buttons here, and
        // onCreateOptionsMenu also skips its menu.
        if (isFinished) {
            binding.orderDetailsTakeOver.setVisibility(View.GONE);
            binding.orderDetailsFinish.setVisibility(View.GONE);
            binding.orderDetailsDelete.setVisibility(View.GONE);
        }

        if(getIntent().getBooleanExtra(OrderDetailsActivity.FLAG_OPEN_MAPS,false)){
            viewModel.openMaps(this, binding.orderActions);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only a FLAG_NOTIFICATION_ORDER extra replaces the order. Otherwise the previous order is
        // reused with the new intent's finished flag and position, which default to false and 0.
        if(intent != null && intent.hasExtra(OrderDetailsActivity.FLAG_NOTIFICATION_ORDER)){
            order = (Order) intent.getSerializableExtra(OrderDetailsActivity.FLAG_NOTIFICATION_ORDER);
        }

        final boolean isFinished = intent.getBooleanExtra(OrderDetailsActivity.FLAG_IS_FINISHED, false);
        viewModel = new OrderDetailViewModel(presenter, LocationServices.getFusedLocationProviderClient(this), order, isFinished, intent.getIntExtra(OrderDetailsActivity.FLAG_POSITION, 0));
        // Rebinding makes the layout show the new view model. Button visibility set in onCreate is
        // not recomputed here.
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(locationReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Finished orders get no menu items. Returning true still lets the system show the options
        // menu, which is then empty.
        if (!viewModel.isFinished()) {
            getMenuInflater().inflate(R.menu.menu_details, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.details_delete_command:
                viewModel.deleteNotification(this, binding.orderActions);
                return true;
            case R.id.details_finish_command:
                viewModel.finishNotification(this, binding.orderActions);
                return true;
            case R.id.details_share_command:
                viewModel.shareOrder(this);
                return true;
            case R.id.details_take_over:
                viewModel.takeOverNotification(this, binding.orderActions);
                return true;
            case R.id.details_call_client:
                viewModel.callPhoneNumber(this, binding.orderActions);
                return true;
            case R.id.details_send_location:
                viewModel.openPosition(this);
                return true;
            case R.id.details_open_maps:
                viewModel.openMaps(this, binding.orderActions);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for every permission result regardless of requestCode. When CALL_PHONE is now
        // granted, callPhoneNumber is invoked again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        viewModel.callPhoneNumber(this, binding.orderActions);
    }

    @Override
    protected void initPresenter() {
        presenter = new OrderDetailsPresenter();
    }

    @Override
    public String getTitleString() {
        // Requires order to be non-null.
        return order.getTitle();
    }

    @Override
    public void onLocationSent(SendLocationResponse sendLocationResponse) {
        // The coordinates come from the view model's last location, not from sentLocation in the
        // receiver. They are stored on the order as strings, for example 44.43 becomes "44.43".
        order.setLatitude(String.valueOf(viewModel.getLastLocation().getLatitude()));
        order.setLongitude(String.valueOf(viewModel.getLastLocation().getLongitude()));

        // Both properties are refreshed so views bound to the order and to the location text
        // redraw with the new coordinates.
        viewModel.notifyPropertyChanged(BR.order);
        viewModel.notifyPropertyChanged(BR.locationText);

        // The list screen identifies which row to update by the position this screen was opened
        // with, and receives the coordinates as doubles.
        final Intent orderIntent = new Intent(OrderListActivity.ACTION_ORDER_LOCATION_UPDATED);
        orderIntent.putExtra(OrderListActivity.FLAG_ORDER_POSITION, viewModel.getPosition());
        orderIntent.putExtra(OrderListActivity.FLAG_ORDER_LOCATION_LAT, viewModel.getLastLocation().getLatitude());
        orderIntent.putExtra(OrderListActivity.FLAG_ORDER_LOCATION_LONG, viewModel.getLastLocation().getLongitude());

        sendBroadcast(orderIntent);

        new AlertDialog.Builder(OrderDetailsActivity.this)
                .setTitle(order.getTitle())
                .setMessage("Locatia comenzii a fost salvata.")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onNotificationRemoved(int position) {
        // Tells the list to drop the row at this position, then leaves the screen.
        final Intent intent = new Intent(OrderListActivity.ACTION_ORDER_REMOVED);
        intent.putExtra(OrderListActivity.FLAG_ORDER_POSITION, position);
        sendBroadcast(intent);
        onBackPressed();
    }

    @Override
    public void onCommandFinished(int finishedPosition, BaseResponse baseResponse) {
        if (baseResponse == null) return; // failed request, already reported by the presenter
        // On success, the removal broadcast and leaving the screen wait until the user taps OK on
        // a dialog that cannot be cancelled. On failure only an error dialog is shown and the
        // screen stays open.
        if (baseResponse.isSuccess()) {
            new AlertDialog.Builder(OrderDetailsActivity.this)
                    .setTitle("Succes")
                    .setMessage(baseResponse.getMessage())
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        dialog.dismiss();

                        final Intent intent = new Intent(OrderListActivity.ACTION_ORDER_REMOVED);
                        intent.putExtra(OrderListActivity.FLAG_ORDER_POSITION, finishedPosition);
                        sendBroadcast(intent);

                        onBackPressed();
                    })
                    .setCancelable(false)
                    .show();
        } else {
            new AlertDialog.Builder(OrderDetailsActivity.this)
                    .setTitle(R.string.error_title)
                    .setMessage(baseResponse.getMessage())
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onNotificationTakenOver(int takenOverPosition, final BaseResponse response) {
        if (response == null) return; // failed request, already reported by the presenter
        // Unlike onCommandFinished, the broadcast is sent at once without waiting for the dialog,
        // and the screen stays open.
        if (response.isSuccess()) {
            new AlertDialog.Builder(OrderDetailsActivity.this)
                    .setTitle("Succes")
                    .setMessage(response.getMessage())
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .show();

            final Intent intent = new Intent(OrderListActivity.ACTION_ORDER_ADDED_TO_MY_ORDERS);
            intent.putExtra(OrderListActivity.FLAG_ORDER_POSITION, takenOverPosition);
            sendBroadcast(intent);
        } else {
            new AlertDialog.Builder(OrderDetailsActivity.this)
                    .setTitle(R.string.waring_title)
                    .setMessage(response.getMessage())
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Asks the geocoder for at most one result and returns its first address line. Any exception
     * is turned into null, including failed lookups and an empty result list, where get(0) throws.
     */
    private String getAddress() {
        try {
            List<Address> addresses = geocoder.getFromLocation(sentLocation.getLatitude(), sentLocation.getLongitude(), 1);
            return addresses.get(0).getAddressLine(0);
        } catch (Exception ex) {
            return null;
        }
    }

}
