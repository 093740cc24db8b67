/*
 * Shows a list of orders loaded from a server, and keeps that list in step with broadcasts sent
 * from elsewhere in the app. onCreateView builds the view model, gives it the presenter and asks
 * the presenter for "get_order_list" when the device is online. The presenter answers through the
 * OrderListContract.View callbacks below, which update the adapter held by the view model.
 * showOrders also stores profile fields in preferences and starts or stops the location foreground
 * service. Six receivers are registered in onCreateView and unregistered in onDestroyView; most of
 * them act on the adapter row named by the FLAG_ORDER_POSITION extra.
 */
package ro.solvodor.mandarinmobiledelivery.orderlist;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpFragment;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityOrderListBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.BaseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;
import ro.solvodor.mandarinmobiledelivery.main.MainActivityKt;
import ro.solvodor.mandarinmobiledelivery.sendlocation.SendLocationForegroundService;
import ro.solvodor.mandarinmobiledelivery.utils.PhoneBootReceiverKt;

/**
 * onCreateView reads the presenter field, so initPresenter must already have set it before the
 * view is created.
 */
public class OrderListActivity
        extends BaseMvpFragment<OrderListContract.View, OrderListContract.Presenter, OrderListViewModel>
        implements OrderListContract.View {
    /**
     * These action and extra keys are shared with every sender and receiver of these broadcasts.
     */
    public static final String ACTION_RECEIVE_ORDER = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.ReceiveOrder";
    public static final String ACTION_ORDER_SEEN = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.OrderSeen";
    public static final String ACTION_ORDER_REMOVED = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.OrderRemoved";
    public static final String FLAG_NOTIFICATION_ORDER = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.NotificationOrder";
    /**
     * Carries an adapter index; every receiver here reads it with a default of 0 when the extra is
     * absent.
     */
    public static final String FLAG_ORDER_POSITION = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.OrderPosition";
    /**
     * The latitude and longitude extras default to 0.0 when they are absent.
     */
    public static final String FLAG_ORDER_LOCATION_LAT = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.OrderLocationLat";
    public static final String FLAG_ORDER_LOCATION_LONG = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.OrderLocationLong";
    public static final String ACTION_ORDER_LOCATION_UPDATED = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.OrderLocationUpdated";
    public static final String ACTION_ORDER_ADDED_TO_MY_ORDERS = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.OrderAddedToMyOrders";
    public static final String ACTION_ON_NEW_INSTANCE = "ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity.OnNowInstance";


    /**
     * Set in onCreateView; deleteAll and readAll use it to close the actions menu before they open
     * a dialog.
     */
    private ActivityOrderListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each time the view is created, a new view model is built and bound, and the list is
        // filled again by the request below.
        viewModel = new OrderListViewModel();
        viewModel.setPresenter(presenter);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_order_list, container, false);
        binding.setViewModel(viewModel);
        binding.mainOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.orderListDeleteAll.setOnClickListener(view -> deleteAll());
        binding.orderListReadAll.setOnClickListener(view -> readAll());
        // When offline, no request is sent, so nothing else would end the refresh; the spinner is
        // stopped here at once.
        binding.mainSwipe.setOnRefreshListener(() -> {
            if (DataManager.hasNetworkConnection(getContext())) {
                BaseRequest request = new BaseRequest();
                request.setAction("get_order_list");
                request.setAuthToken(LoginActivity.getAuthToken(getContext()));
                presenter.getOrders(request);
            } else {
                binding.mainSwipe.setRefreshing(false);
            }
        });
        // Initial load. When offline, showOrders(null) only hides the progress bar and leaves the
        // list empty.
        if (DataManager.hasNetworkConnection(getContext())) {
            BaseRequest request = new BaseRequest();
            request.setAction("get_order_list");
            request.setAuthToken(LoginActivity.getAuthToken(getContext()));
            presenter.getOrders(request);
        } else {
            showOrders(null);
        }

        // From API 33 the platform call takes RECEIVER_NOT_EXPORTED directly; below that,
        // ContextCompat applies the same flag. Either way, only broadcasts sent from inside this
        // app reach these receivers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(newOrderReceiver, new IntentFilter(ACTION_RECEIVE_ORDER), Context.RECEIVER_NOT_EXPORTED);
            requireContext().registerReceiver(orderSeenReceiver, new IntentFilter(ACTION_ORDER_SEEN), Context.RECEIVER_NOT_EXPORTED);
            requireContext().registerReceiver(orderRemovedReceiver, new IntentFilter(ACTION_ORDER_REMOVED), Context.RECEIVER_NOT_EXPORTED);
            requireContext().registerReceiver(orderLocationUpdatedListener, new IntentFilter(ACTION_ORDER_LOCATION_UPDATED), Context.RECEIVER_NOT_EXPORTED);
            requireContext().registerReceiver(orderAddedToMyOrdersReceiver, new IntentFilter(ACTION_ORDER_ADDED_TO_MY_ORDERS), Context.RECEIVER_NOT_EXPORTED);
            requireContext().registerReceiver(onNewInstanceReceiver, new IntentFilter(ACTION_ON_NEW_INSTANCE), Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(requireContext(), newOrderReceiver, new IntentFilter(ACTION_RECEIVE_ORDER), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(requireContext(), orderSeenReceiver, new IntentFilter(ACTION_ORDER_SEEN), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(requireContext(), orderRemovedReceiver, new IntentFilter(ACTION_ORDER_REMOVED), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(requireContext(), orderLocationUpdatedListener, new IntentFilter(ACTION_ORDER_LOCATION_UPDATED), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(requireContext(), orderAddedToMyOrdersReceiver, new IntentFilter(ACTION_ORDER_ADDED_TO_MY_ORDERS), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(requireContext(), onNewInstanceReceiver, new IntentFilter(ACTION_ON_NEW_INSTANCE), ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receivers are registered on the host context, not on the fragment, so each of the
        // six registrations in onCreateView is undone here. A receiver added there needs a
        // matching line here, because unregistering one that was never registered throws
        // IllegalArgumentException.
        requireContext().unregisterReceiver(newOrderReceiver);
        requireContext().unregisterReceiver(orderSeenReceiver);
        requireContext().unregisterReceiver(orderRemovedReceiver);
        requireContext().unregisterReceiver(orderLocationUpdatedListener);
        requireContext().unregisterReceiver(orderAddedToMyOrdersReceiver);
        requireContext().unregisterReceiver(onNewInstanceReceiver);
    }

    @Override
    protected void initPresenter() {
        presenter = new OrderListPresenter();
    }

    @Override
    public void showOrders(OrderListResponse response) {
        // No response when offline: nothing to show
        if (response == null) {
            super.hideProgressBar();
            return;
        }
        // Stores the client title and the names under LoginActivity's keys, then broadcasts
        // ACTION_NAME_RECEIVED so that listeners can read them again. apply updates the in-memory
        // preferences at once, so a listener sees the new values.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        editor.putString(LoginActivity.CLIENT_TITLE, response.getClientTitle());
        editor.putString(LoginActivity.FIRST_NAME, response.getFirstName());
        editor.putString(LoginActivity.LAST_NAME, response.getLastName());
        editor.apply();
        requireContext().sendBroadcast(new Intent(MainActivityKt.ACTION_NAME_RECEIVED));
        // The service is started only if the response asks for location reports and the service is
        // not running, and stopped only in the opposite case. If the flag is true and the service
        // already runs, or the flag is false and it is stopped, nothing changes.
        // SHOULD_START_SERVICE records each start or stop.
        if (response.isReportLocation() && !isMyServiceRunning(SendLocationForegroundService.class)) {
            Intent serviceIntent = new Intent(getContext(), SendLocationForegroundService.class);
            // Passes display text to the service under the "inputExtra" key.
            serviceIntent.putExtra("inputExtra", "Location service running.");
            ContextCompat.startForegroundService(requireContext(), serviceIntent);
            SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
            editor1.putBoolean(PhoneBootReceiverKt.SHOULD_START_SERVICE, true);
            editor1.apply();
        } else if (!response.isReportLocation() && isMyServiceRunning(SendLocationForegroundService.class)) {
            Intent serviceIntent = new Intent(requireContext(), SendLocationForegroundService.class);
            requireContext().stopService(serviceIntent);
            SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
            editor1.putBoolean(PhoneBootReceiverKt.SHOULD_START_SERVICE, false);
            editor1.apply();
        }
        // The progress bar is hidden before the adapter receives the new orders.
        super.hideProgressBar();
        this.viewModel.getAdapter().setData(response.getOrders());
    }

    @Override
    public void onNotificationRemoved(int position) {
        // position is the adapter index, taken here from the FLAG_ORDER_POSITION extra.
        this.viewModel.getAdapter().removeOrder(position);
    }

    @Override
    public void onCommandFinished(int position, BaseResponse response) {
        if (response == null) return; // failed request, already reported by the presenter
        // The success dialog cannot be cancelled, so OK is the only way out. The row at position
        // is removed only when OK is pressed, using the index given when the command was sent.
        if (response.isSuccess()) {
            new AlertDialog.Builder(requireContext())
                    .setTitle("Succes")
                    .setMessage(response.getMessage())
                    .setPositiveButton(R.string.ok, (dialog, i) -> {
                        dialog.dismiss();
                        this.viewModel.getAdapter().removeOrder(position);
                    })
                    .setCancelable(false)
                    .show();
        } else {
            // On failure, the list is left unchanged and the dialog can be cancelled.
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.error_title)
                    .setMessage(response.getMessage())
                    .setPositiveButton(R.string.ok, (dialog, i) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void onDeletedAll(BaseResponse listResponse) {
        if (listResponse == null) return; // failed request, already reported by the presenter
        if (listResponse.isSuccess()) {
            // A success response clears the list on screen by giving the adapter an empty list,
            // without reloading from the server.
            viewModel.getAdapter().setData(new ArrayList<>());
        } else {
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.error_title)
                    .setMessage(listResponse.getMessage())
                    .setPositiveButton(R.string.ok, (dialog, i) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void onReadAll(BaseResponse listResponse) {
        if (listResponse == null) return; // failed request, already reported by the presenter
        if (listResponse.isSuccess()) {
            // Every loaded order is marked seen locally instead of reloading, and one full refresh
            // then redraws all rows.
            for(Order order : viewModel.getAdapter().getData()) {
                order.setSeen(true);
            }
            viewModel.getAdapter().notifyDataSetChanged();
        } else {
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.error_title)
                    .setMessage(listResponse.getMessage())
                    .setPositiveButton(R.string.ok, (dialog, i) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void onNotificationTakenOver(int position, BaseResponse response) {
        if (response == null) return; // failed request, already reported by the presenter
        if (response.isSuccess()) {
            new AlertDialog.Builder(requireContext())
                    .setTitle("Succes")
                    .setMessage(response.getMessage())
                    .setPositiveButton(R.string.ok, (dialog, i) -> {
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show();
            // The position goes out as a broadcast, which orderAddedToMyOrdersReceiver below
            // receives, so the flag on the row is set there and not in this method.
            Intent intent = new Intent(ACTION_ORDER_ADDED_TO_MY_ORDERS);
            intent.putExtra(FLAG_ORDER_POSITION, position);
            requireContext().sendBroadcast(intent);
        } else {
            // A failed take-over shows the warning title, not the error title, and the dialog
            // cannot be cancelled.
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.waring_title)
                    .setMessage(response.getMessage())
                    .setPositiveButton(R.string.ok, (dialog, i) -> {
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Compares class names against the running services and returns true on the first match. Any
     * exception, such as a missing system service, is logged and gives false. From Android O,
     * getRunningServices still lists the caller's own services, which covers this app's service.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        try {
            ActivityManager manager = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void deleteAll() {
        // Closes the actions menu before the confirmation dialog opens.
        binding.orderListActions.close(true);
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.info)
                .setMessage("Doresti stergerea tuturor comenzilor?")
                .setPositiveButton(R.string.yes, (dialog, i) -> {
                    // Confirming sends "remove_notification_all"; the result comes back through
                    // onDeletedAll.
                    BaseRequest request = new BaseRequest();
                    request.setAction("remove_notification_all");
                    request.setAuthToken(LoginActivity.getAuthToken(getContext()));
                    presenter.deleteAll(request);
                })
                .setNegativeButton(R.string.no, (dialog, i) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void readAll() {
        binding.orderListActions.close(true);
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.info)
                .setMessage("Doresti marcarea tuturor comenzilor ca fiind citite?")
                .setPositiveButton(R.string.yes, (dialog, i) -> {
                    // Confirming sends "read_notification_all"; the result comes back through
                    // onReadAll.
                    BaseRequest request = new BaseRequest();
                    request.setAction("read_notification_all");
                    request.setAuthToken(LoginActivity.getAuthToken(getContext()));
                    presenter.readAll(request);
                })
                .setNegativeButton(R.string.no, (dialog, i) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private final BroadcastReceiver orderLocationUpdatedListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the row index and the new coordinates to the adapter; missing extras give row
            // 0 and the point 0.0, 0.0.
            viewModel.getAdapter().updateLocation(getContext(),
                    intent.getIntExtra(OrderListActivity.FLAG_ORDER_POSITION, 0),
                    intent.getDoubleExtra(OrderListActivity.FLAG_ORDER_LOCATION_LAT, 0),
                    intent.getDoubleExtra(OrderListActivity.FLAG_ORDER_LOCATION_LONG, 0));
        }
    };

    private final BroadcastReceiver newOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every new-order broadcast reloads the whole list, and showOrders replaces the
            // adapter data.
            BaseRequest request = new BaseRequest();
            request.setAction("get_order_list");
            request.setAuthToken(LoginActivity.getAuthToken(getContext()));
            presenter.getOrders(request);
        }
    };

    private final BroadcastReceiver orderAddedToMyOrdersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The position must be a valid index in the current data, or List.get throws. Only the
            // changed row is redrawn.
            viewModel.getAdapter()
                    .getData()
                    .get(intent.getIntExtra(FLAG_ORDER_POSITION, 0))
                    .setMyOrder(true);
            viewModel.getAdapter().notifyItemChanged(intent.getIntExtra(FLAG_ORDER_POSITION, 0));
        }
    };

    private final BroadcastReceiver onNewInstanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When offline, the broadcast is ignored and the current list stays on screen.
            if (DataManager.hasNetworkConnection(getContext())) {
                BaseRequest request = new BaseRequest();
                request.setAction("get_order_list");
                request.setAuthToken(LoginActivity.getAuthToken(getContext()));
                presenter.getOrders(request);
            }
        }
    };

    private final BroadcastReceiver orderSeenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The row is redrawn first. When the device is online, the server is then sent
            // "read_notification" with that order's notification id; when offline, only the redraw
            // happens.
            viewModel.getAdapter().notifyItemChanged(intent.getIntExtra(FLAG_ORDER_POSITION, 0));
            if (DataManager.hasNetworkConnection(getContext())) {
                NotificationRequest notificationRequest = new NotificationRequest();
                notificationRequest.setNotificationId(viewModel.getAdapter().getData().get(intent.getIntExtra(FLAG_ORDER_POSITION, 0)).getNotificationId());
                notificationRequest.setAuthToken(LoginActivity.getAuthToken(getContext()));
                notificationRequest.setAction("read_notification");
                presenter.readNotification(notificationRequest);
            }
        }
    };

    private final BroadcastReceiver orderRemovedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sends the position to onNotificationRemoved, which removes that row from the
            // adapter.
            onNotificationRemoved(intent.getIntExtra(FLAG_ORDER_POSITION, 0));
        }
    };
}
