/*
 * Pairs the order details screen with its presenter. Each presenter method starts a server
 * request, or for removeNotification may skip it, and reports back through the matching View
 * callback together with the list position it was given.
 */
package ro.solvodor.mandarinmobiledelivery.orderdetails;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendLocationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.SendLocationResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

interface OrderDetailsContract {
    interface View extends BaseView{
        void onLocationSent(SendLocationResponse sendLocationResponse);
        void onNotificationRemoved(int position);
        void onCommandFinished(int position, BaseResponse baseResponse);
        void onNotificationTakenOver(int takenOverPosition, BaseResponse response);
    }

    interface Presenter extends BasePresenter<View>{
        void sendLocation(SendLocationRequest sendLocationRequest);
        /**
         * When ready is true the presenter reports removal at once without contacting the server.
         */
        void removeNotification(NotificationRequest notificationRequest, int position, boolean ready);
        void finishCommand(NotificationRequest notificationRequest, int position);
        void takeOverOrder(NotificationRequest notificationRequest, int position);
    }
}
