/*
 * Pairs the order-list presenter's requests with the view callbacks that receive their results.
 * Each Presenter method takes a request its caller has already filled in. Calls about a single
 * order also carry its list position, so the matching View callback can update that row.
 */
package ro.solvodor.mandarinmobiledelivery.orderlist;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.BaseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

interface OrderListContract {

    interface View extends BaseView {
        void showOrders(OrderListResponse orders);

        void onNotificationRemoved(int position);

        /**
         * The position here is the one given to the matching presenter call; the activity treats a
         * null response as an already reported failure.
         */
        void onCommandFinished(int position, BaseResponse response);

        void onDeletedAll(BaseResponse response);

        void onReadAll(BaseResponse listResponse);

        void onNotificationTakenOver(int position, BaseResponse response);
    }

    interface Presenter extends BasePresenter<OrderListContract.View> {
        void getOrders(BaseRequest request);

        void removeNotification(NotificationRequest request, int position);

        void finishCommand(NotificationRequest request, int position);

        void deleteAll(BaseRequest request);

        void readAll(BaseRequest request);

        void takeOverOrder(NotificationRequest request, int position);

        /**
         * No View callback matches this call, so its result never reaches the view.
         */
        void readNotification(NotificationRequest request);
    }
}
