/*
 * Declares the two sides of the prepared-orders screen: the presenter issues requests and the view
 * receives their results. Row removal keeps a list position through the round trip, passed to
 * removeNotification and returned by onNotificationRemoved.
 */
package ro.solvodor.mandarinmobiledelivery.preparedorders

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.BaseRequest
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView

interface PreparedOrdersContract {

    interface View : BaseView {
        fun showOrders(response: OrderListResponse?)
        fun onNotificationRemoved(position: Int)
        fun onDeletedAll()
        fun onReadAll()
    }

    interface Presenter : BasePresenter<View> {
        fun getOrders(request: BaseRequest)
        fun removeNotification(request: NotificationRequest, position: Int)
        fun deleteAll()
        fun readAll()
        fun readNotification(request: NotificationRequest)
    }
}
