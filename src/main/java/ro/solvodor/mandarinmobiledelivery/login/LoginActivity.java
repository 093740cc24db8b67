/*
 * Handles sign-in and routes the user onward after start-up. It first reads any order carried by a
 * notification launch, then checks stored session values to decide whether to skip the login form.
 * Session data lives in default SharedPreferences under the keys below, which the static helpers
 * let other screens read or clear. After a successful login the session is saved and the device's
 * FCM token is sent through the presenter. Server acceptance arrives in onFCMTokenSet, which
 * records the flag and moves on through checkPermission; a rejection arrives in onFCMError, which
 * fetches the token and sends it again.
 */
package ro.solvodor.mandarinmobiledelivery.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.messaging.FirebaseMessaging;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.backgroundaccess.BackgroundAccessActivity;
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpNoBarActivity;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityLoginBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.persistance.OrderDatabase;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendFCMTokenRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.LoginResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;
import ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity;
import ro.solvodor.mandarinmobiledelivery.utils.URLSpanNoUnderline;

public class LoginActivity extends BaseMvpNoBarActivity<LoginContract.View, LoginContract.Presenter, LoginViewModel> implements LoginContract.View {

    //Preference keys
    public static final String AUTH_TOKEN = "ro.solvodor.mandarinmobiledelivery.login.LoginActivity.AuthToken";
    public static final String CLIENT_TITLE = "ro.solvodor.mandarinmobiledelivery.login.LoginActivity.ClientTitle";
    public static final String LOGGED_IN_EMAIL = "ro.solvodor.mandarinmobiledelivery.login.LoginActivity.LoggedInEmail";
    public static final String FIRST_NAME = "ro.solvodor.mandarinmobiledelivery.login.LoginActivity.FirstName";
    public static final String LAST_NAME = "ro.solvodor.mandarinmobiledelivery.login.LoginActivity.LastName";
    /**
     * Set to true only after the server accepts the FCM token. Together with AUTH_TOKEN it lets
     * onCreate skip the login form on later launches.
     */
    public static final String FCM_TOKEN_SET = "ro.solvodor.mandarinmobiledelivery.login.LoginActivity.FCMTokenSet";
    /**
     * Request code passed with the POST_NOTIFICATIONS permission request in onCreate.
     */
    public static final int REQUEST_CODE_NOTIFICATION = 1024;

    /**
     * Built only when the launch intent carries a notification_id extra. Whichever screen
     * checkPermission opens next receives it as an extra.
     */
    private Order order;

    /**
     * Returns null until onLoginSuccess has stored a token, or after removeStoredValues has
     * cleared it.
     */
    public static String getAuthToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(AUTH_TOKEN, null);
    }

    public static String getLoggedInEmail(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(LOGGED_IN_EMAIL, null);
    }

    /**
     * Clears the token, the FCM flag and the email, so the next onCreate shows the login form
     * again. The names and client title are left in place.
     */
    public static void removeStoredValues(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.remove(AUTH_TOKEN);
        editor.remove(FCM_TOKEN_SET);
        editor.remove(LOGGED_IN_EMAIL);

        editor.apply();
    }

    public static class LoggedInUser {
        public String firstName;
        public String lastName;

        public LoggedInUser(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new LoginPresenter();
    }

    /**
     * Each name is null if no login has stored it yet.
     */
    public static LoggedInUser getLoggedInUser(Context context) {
        return new LoggedInUser(
                PreferenceManager.getDefaultSharedPreferences(context).getString(FIRST_NAME, null),
                PreferenceManager.getDefaultSharedPreferences(context).getString(LAST_NAME, null));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Permission requests are asynchronous, so the rest of onCreate runs without waiting for
        // the user's answer.
        super.onCreate(bundle);

        // Notification permission at startup for Android >= Tiramisu
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request the permission
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_NOTIFICATION);
            }
        }

        // All notification extras arrive as strings, so numeric and boolean fields are parsed
        // below.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("notification_id")) {
            try {
                order = new Order();
                order.setAddress(getIntent().getExtras().getString("address"));
                order.setLatitude(getIntent().getExtras().getString("latitude"));
                order.setLongitude(getIntent().getExtras().getString("longitude"));
                // Long.valueOf throws if the id is missing or not numeric. The catch below absorbs
                // it, and any field after the failing one is left unset.
                order.setNotificationId(Long.valueOf(getIntent().getExtras().getString("notification_id")));
                order.setClientCustom(getIntent().getExtras().getString("client_custom"));
                order.setText(getIntent().getExtras().getString("body"));
                order.setHtmlText(getIntent().getExtras().getString("body_formatted"));
                order.setPhone(getIntent().getExtras().getString("phone"));
                order.setTitle(getIntent().getExtras().getString("title"));
                order.setDate(getIntent().getExtras().getString("date"));
                // A missing total makes Double.valueOf throw. That exception is caught below as
                // well.
                order.setOrderTotal(Double.valueOf(getIntent().getExtras().getString("order_total")));
                // parseBoolean turns null or any text other than "true" (in any case) into false,
                // so a missing flag never throws.
                order.setReady(Boolean.parseBoolean(getIntent().getExtras().getString("order_is_ready")));
                order.setOrderIsOnline(Boolean.parseBoolean(getIntent().getExtras().getString("order_is_online")));
                // The order is marked seen because the user opened it from the notification.
                order.setSeen(true);

                final NotificationRequest notificationRequest = new NotificationRequest();

                notificationRequest.setNotificationId(order.getNotificationId());
                // This token is null when no session has been stored yet.
                notificationRequest.setAuthToken(getAuthToken(LoginActivity.this));
                notificationRequest.setAction("read_notification");

                // The read receipt is sent without waiting; its outcome never reaches this screen.
                presenter.readNotification(notificationRequest);

                // The database write runs off the main thread, and only orders flagged as ready
                // are stored.
                AsyncTask.execute(() -> {
                    if (order.isReady()) {
                        OrderDatabase.getInstance(LoginActivity.this).ordersDao().insertOrder(order);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // A stored token plus a confirmed FCM token means the session is complete, so the form is
        // skipped and onFCMTokenSet routes straight on.
        if (prefs.contains(AUTH_TOKEN) && prefs.getBoolean(FCM_TOKEN_SET, false)) {
            onFCMTokenSet();
        } else {
            // viewModel is created only on this branch. onLoginSuccess uses it later, and that
            // method can only be reached through this form.
            viewModel = new LoginViewModel(presenter);

            ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

            binding.setViewModel(viewModel);

            // Setting a LinkMovementMethod makes the TextViews keep Spannable text, which the
            // casts in the stripUnderlines calls depend on. This is why these lines come first.
            binding.loginFirst.setMovementMethod(LinkMovementMethod.getInstance());
            binding.loginSecond.setMovementMethod(LinkMovementMethod.getInstance());
            binding.loginThird.setMovementMethod(LinkMovementMethod.getInstance());
            stripUnderlines((Spannable) binding.loginFirst.getText());
            stripUnderlines((Spannable) binding.loginSecond.getText());
            stripUnderlines((Spannable) binding.loginThird.getText());

            // A session exists but the server never confirmed the FCM token, so the token is sent
            // again silently. Success leads to onFCMTokenSet and navigation.
            if (prefs.contains(AUTH_TOKEN) && !prefs.getBoolean(FCM_TOKEN_SET, false)) {
                if (DataManager.hasNetworkConnection(this)) {
                    FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                        SendFCMTokenRequest sendFCMTokenRequest = new SendFCMTokenRequest();

                        sendFCMTokenRequest.setAction("set_fcm_token");
                        sendFCMTokenRequest.setAuthToken(getAuthToken(LoginActivity.this));
                        sendFCMTokenRequest.setFcmToken(token);

                        presenter.sendFCMToken(sendFCMTokenRequest);
                    });
                } else {
                    viewModel.showNoInternetDialog(LoginActivity.this);
                }
            }
        }

    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Orders saved under the previous session are cleared in the background.
                OrderDatabase.getInstance(LoginActivity.this).ordersDao().deleteAllOrders();
            }
        });

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        // apply() writes to disk asynchronously but updates the in-memory values at once. This
        // means getAuthToken in onFCMError already sees the new token.
        editor.putString(AUTH_TOKEN, loginResponse.getAuthToken());
        editor.putString(CLIENT_TITLE, loginResponse.getClientTitle());
        editor.putString(FIRST_NAME, loginResponse.getFirstName());
        editor.putString(LAST_NAME, loginResponse.getLastName());

        editor.apply();

        if (DataManager.hasNetworkConnection(this)) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                SendFCMTokenRequest sendFCMTokenRequest = new SendFCMTokenRequest();

                sendFCMTokenRequest.setAction("set_fcm_token");
                // The token from the response is used directly rather than read back from
                // preferences.
                sendFCMTokenRequest.setAuthToken(loginResponse.getAuthToken());
                sendFCMTokenRequest.setFcmToken(token);

                presenter.sendFCMToken(sendFCMTokenRequest);
            });
        } else {
            viewModel.showNoInternetDialog(LoginActivity.this);
        }
    }

    @Override
    public void onFCMTokenSet() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        // Once this flag is saved, later launches take the skip branch in onCreate.
        editor.putBoolean(FCM_TOKEN_SET, true);

        editor.apply();

        checkPermission();
    }

    @Override
    public void onFCMError() {
        // retry sending the token, otherwise report missing connectivity
        String authToken = getAuthToken(this);
        if (DataManager.hasNetworkConnection(this)) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                SendFCMTokenRequest sendFCMTokenRequest = new SendFCMTokenRequest();

                sendFCMTokenRequest.setAction("set_fcm_token");
                sendFCMTokenRequest.setAuthToken(authToken);
                sendFCMTokenRequest.setFcmToken(token);
                presenter.sendFCMToken(sendFCMTokenRequest);

            });
        } else {
            // Shown when there is no network. The user must retry by submitting the form again.
            new AlertDialog.Builder(this).setTitle(R.string.error_title)
                    .setMessage(R.string.error_no_internet)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    private void checkPermission() {
        // On success this opens MainActivity. Otherwise it opens BackgroundAccessActivity, passing
        // the notification order along.
        if (isPermissionsGranted()) {
            openMain();
        } else {
            Intent backgroundAccessIntent = new Intent(this, BackgroundAccessActivity.class);
            if (order != null) {
                backgroundAccessIntent.putExtra(OrderListActivity.FLAG_NOTIFICATION_ORDER, order);

            }
            startActivity(backgroundAccessIntent);
            // Passing zeros disables the transition animation. finish() then removes this screen,
            // so Back does not return to it.
            overridePendingTransition(0, 0);
            finish();
        }
    }

    private boolean isPermissionsGranted() {
        // From Android Q (API 29) background location is a separate permission, so both must be
        // granted there. Earlier versions check only fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;

        } else {
            return ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void openMain() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        if (order != null) {
            mainIntent.putExtra(OrderListActivity.FLAG_NOTIFICATION_ORDER, order);
            // CLEAR_TOP is added only when forwarding a notification order.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(mainIntent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Each URLSpan is swapped for a URLSpanNoUnderline with the same URL over the same range, so
     * the links still work but lose their underline.
     */
    public void stripUnderlines(Spannable textView) {
        // getSpans returns an array copy, so removing and adding spans inside the loop does not
        // disturb the iteration.
        URLSpan[] spans = textView.getSpans(0, textView.length(), URLSpan.class);

        for (URLSpan span : spans) {
            int start = textView.getSpanStart(span);
            int end = textView.getSpanEnd(span);
            textView.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            textView.setSpan(span, start, end, 0);
        }
    }
}
