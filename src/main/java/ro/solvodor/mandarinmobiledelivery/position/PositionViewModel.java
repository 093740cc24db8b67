/*
 * Collects the chosen coordinates through its setters. sendLocation then checks the presenter, the
 * order and the network before building a set_notification_location request for the presenter.
 */
package ro.solvodor.mandarinmobiledelivery.position;

import android.content.Context;

import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel;
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendLocationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;

/**
 * Holds the point chosen for the order and sends it as the order's location.
 */
public class PositionViewModel extends BaseViewModel {
    private PositionContract.Presenter presenter;
    private Order order;
    /**
     * Both coordinates start at 0.0 and are sent as they stand, so the setters must run before
     * sendLocation.
     */
    private double latitude;
    private double longitude;

    PositionViewModel(PositionContract.Presenter presenter, Order order) {
        this.presenter = presenter;
        this.order = order;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void sendLocation(Context context) {
        // A missing presenter or order cannot be recovered here, so the app restarts.
        if (presenter == null || order == null) {
            restartApp(context);
            return;
        }
        // Offline, only the dialog shows and nothing is sent.
        if (!DataManager.hasNetworkConnection(context)) {
            showNoInternetDialog(context);
            return;
        }
        // The request pairs the stored auth token and the order's notification id with the two
        // coordinates held here.
        SendLocationRequest request = new SendLocationRequest();
        request.setAction("set_notification_location");
        request.setAuthToken(LoginActivity.getAuthToken(context));
        request.setNotificationId(order.getNotificationId());
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        presenter.sendLocation(request);
    }
}
