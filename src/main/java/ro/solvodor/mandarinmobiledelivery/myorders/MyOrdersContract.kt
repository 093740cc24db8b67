package ro.solvodor.mandarinmobiledelivery.myorders

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView

/**
 * The MVP contract between the orders screen and its presenter.
 */
interface MyOrdersContract {
    interface View : BaseView {
        /**
         * response may be null, and its orders are passed on to the adapter unchanged.
         */
        fun showMyOrders(response: OrderListResponse?)
        fun onNotificationRemoved(position: Int)
        fun onCommandFinished(position: Int, response: BaseResponse?)
    }

    /**
     * Each position given to removeNotification or finishCommand comes back through
     * onNotificationRemoved (once the server removed it) or onCommandFinished, so the view removes
     * the right row.
     */
    interface Presenter : BasePresenter<View?> {
        fun getMyOrders(request: IntervalRequest?)
        fun readNotification(notificationRequest: NotificationRequest?)
        fun removeNotification(notificationRequest: NotificationRequest?, position: Int)
        fun finishCommand(notificationRequest: NotificationRequest?, position: Int)
    }
}
