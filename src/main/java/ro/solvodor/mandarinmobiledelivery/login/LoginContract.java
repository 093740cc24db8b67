/*
 * Defines the two sides of the login screen. The view receives login and FCM outcomes, and the
 * presenter runs login, FCM-token and notification-read requests. Timeouts, errors and the
 * progress bar come from the inherited BaseView.
 */
package ro.solvodor.mandarinmobiledelivery.login;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.LoginRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendFCMTokenRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.LoginResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

interface LoginContract {
    interface View extends BaseView {
        void onLoginSuccess(LoginResponse loginResponse);

        void onFCMTokenSet();

        /**
         * Called when the server returns a non-success response to the token request.
         */
        void onFCMError();
    }

    interface Presenter extends BasePresenter<View> {
        void login(LoginRequest loginRequest);

        void sendFCMToken(SendFCMTokenRequest sendFCMTokenRequest);

        void readNotification(NotificationRequest notificationRequest);
    }
}
