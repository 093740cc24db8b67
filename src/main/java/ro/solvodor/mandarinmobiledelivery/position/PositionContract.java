/*
 * Declares the two sides of the send-location screen: the presenter sends a SendLocationRequest,
 * and the view receives the reply of a successful send. Both build on the shared BaseView and
 * BasePresenter types.
 */
package ro.solvodor.mandarinmobiledelivery.position;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendLocationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.SendLocationResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

interface PositionContract {
    interface View extends BaseView {
        void onLocationSent(SendLocationResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void sendLocation(SendLocationRequest request);
    }
}
