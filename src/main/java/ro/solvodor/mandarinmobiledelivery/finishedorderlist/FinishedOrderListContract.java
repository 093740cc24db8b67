/*
 * View and presenter interfaces for the finished-order list. The presenter fetches orders for a
 * date interval, and the view receives the response to display.
 */
package ro.solvodor.mandarinmobiledelivery.finishedorderlist;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

interface FinishedOrderListContract {
    interface View extends BaseView {
        /**
         * A null response means nothing was loaded; the view keeps its current rows.
         */
        void showFinishedOrderList(OrderListResponse finishedOrderListResponse);
    }
    interface Presenter extends BasePresenter<View> {
        void getFinishedOrderList(IntervalRequest intervalRequest);
    }
}
