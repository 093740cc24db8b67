/*
 * Push-message service that does two jobs. For each incoming data message it builds an `Order`
 * from the payload's string map and saves it locally if it is ready. It then broadcasts it to the
 * order list inside this app and alerts the user with a vibration and the default notification
 * sound. When it receives a new push token, it sends the token to the server through
 * `FirebasePresenter`, acting as that presenter's view. It retries once if the server rejects the
 * token.
 */
package ro.solvodor.mandarinmobiledelivery.fcm;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.persistance.OrderDatabase;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendFCMTokenRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity;
import ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity;

public class MandarinMobileDeliveryMessagingService
        extends FirebaseMessagingService
        implements FirebaseContract.View {

    /**
     * Created in `onCreate`, or lazily in `sendRegistrationToServer` if it is still null there.
     */
    private FirebaseContract.Presenter presenter;
    /**
     * Set only by `onNewToken`; stays null until then, and the retry in `onFCMError` sends
     * whatever value it holds.
     */
    private String token;
    /**
     * Never cleared in this class, so one service instance retries at most once in its lifetime.
     */
    private boolean tokenResent;

    @Override
    public void onCreate() {
        super.onCreate();
        presenter = new FirebasePresenter();
        presenter.attachView(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception in the block skips everything after it, including saving, broadcast,
        // vibration and sound. For example, a missing "notification_id" makes `Long.valueOf(null)`
        // throw, and a missing "order_total" makes `Double.valueOf(null)` throw.
        try {
            Order order = new Order();
            order.setAddress(remoteMessage.getData().get("address"));
            order.setLatitude(remoteMessage.getData().get("latitude"));
            order.setLongitude(remoteMessage.getData().get("longitude"));
            order.setNotificationId(Long.valueOf(remoteMessage.getData().get("notification_id")));
            order.setClientCustom(remoteMessage.getData().get("client_custom"));
            order.setText(remoteMessage.getData().get("body"));
            order.setHtmlText(remoteMessage.getData().get("body_formatted"));
            order.setPhone(remoteMessage.getData().get("phone"));
            order.setTitle(remoteMessage.getData().get("title"));
            order.setDate(remoteMessage.getData().get("date"));
            order.setOrderTotal(Double.valueOf(remoteMessage.getData().get("order_total")));
            // `parseBoolean` yields true only for "true" in any letter case; a missing key or any
            // other text counts as false.
            order.setReady(Boolean.parseBoolean(remoteMessage.getData().get("order_is_ready")));
            order.setOrderIsOnline(Boolean.parseBoolean(remoteMessage.getData().get("order_is_online")));
            order.setSeen(false);

            // Only ready orders are stored in the database.
            if (order.isReady()) {
                OrderDatabase.getInstance(MandarinMobileDeliveryMessagingService.this)
                        .ordersDao()
                        .insertOrder(order);
            }

            Intent intent = new Intent(OrderListActivity.ACTION_RECEIVE_ORDER);
            // Only this app's receivers get the order: it carries the customer's address and phone.
            intent.setPackage(getPackageName());
            // An order that is not ready is not stored, so it travels to the receiver as an extra
            // instead.
            if (!order.isReady()) {
                intent.putExtra(OrderListActivity.FLAG_NOTIFICATION_ORDER, order);
            }
            sendBroadcast(intent);

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                // Vibrates for 500 milliseconds.
                v.vibrate(500);
            }

            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(@NonNull String newToken) {
        super.onNewToken(newToken);
        token = newToken;
        sendRegistrationToServer();
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void onTimeout() {

    }

    /**
     * The service has no screen, so the progress, timeout and error callbacks from `BaseView` do
     * nothing here.
     */
    @Override
    public void onError(String message) {

    }

    /**
     * Resends the token once when the server rejects it, as long as an auth token exists and the
     * network is up. A second rejection is not resent.
     */
    @Override
    public void onFCMError() {
        if (tokenResent || TextUtils.isEmpty(LoginActivity.getAuthToken(this))) {
            return;
        }
        // The flag is set before the network check, so a rejection that arrives while offline
        // still uses up the single retry.
        tokenResent = true;
        if (DataManager.hasNetworkConnection(MandarinMobileDeliveryMessagingService.this)) {
            SendFCMTokenRequest sendFCMTokenRequest = new SendFCMTokenRequest();
            sendFCMTokenRequest.setAction("set_fcm_token");
            sendFCMTokenRequest.setAuthToken(LoginActivity.getAuthToken(MandarinMobileDeliveryMessagingService.this));
            sendFCMTokenRequest.setFcmToken(MandarinMobileDeliveryMessagingService.this.token);

            presenter.sendFCMToken(sendFCMTokenRequest);
        }
    }

    @Override
    public void onFCMTokenSet() {

    }

    /**
     * Does nothing when no user is logged in, because the request needs the auth token. Without a
     * network connection the token is not sent, and nothing here tries again later.
     */
    private void sendRegistrationToServer() {
        if (TextUtils.isEmpty(LoginActivity.getAuthToken(this))) {
            return;
        }

        if (this.presenter == null) {
            this.presenter = new FirebasePresenter();
            this.presenter.attachView(this);
        }
        if (DataManager.hasNetworkConnection(MandarinMobileDeliveryMessagingService.this)) {
            SendFCMTokenRequest sendFCMTokenRequest = new SendFCMTokenRequest();
            sendFCMTokenRequest.setAction("set_fcm_token");
            sendFCMTokenRequest.setAuthToken(LoginActivity.getAuthToken(this));
            sendFCMTokenRequest.setFcmToken(this.token);

            this.presenter.sendFCMToken(sendFCMTokenRequest);
        }
    }
}
