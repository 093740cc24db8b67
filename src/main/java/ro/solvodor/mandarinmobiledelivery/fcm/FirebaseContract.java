/*
 * Interfaces that pair a view and a presenter for sending the device's push token to the server,
 * with one callback for success and one for failure.
 */
package ro.solvodor.mandarinmobiledelivery.fcm;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendFCMTokenRequest;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

interface FirebaseContract {
    interface View extends BaseView {
        void onFCMError();
        void onFCMTokenSet();
    }
    interface Presenter extends BasePresenter<FirebaseContract.View> {
        void sendFCMToken(SendFCMTokenRequest sendFCMTokenRequest);
    }
}
