/*
 * Loads the prepared-order list from the order service and hands the result to the view.
 * Notification removal, delete-all and read-all only call the matching view callback and send no
 * request. Each network call runs on the io scheduler, delivers on the main thread and is stored
 * in the inherited subscription field. Reading a notification sends the request and ignores both
 * its result and any error.
 */
package ro.solvodor.mandarinmobiledelivery.preparedorders

import java.net.SocketTimeoutException

import retrofit2.HttpException

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.BaseRequest
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PreparedOrdersPresenter : BasePresenterImpl<PreparedOrdersContract.View>(), PreparedOrdersContract.Presenter {

    override fun getOrders(request: BaseRequest) {
        view.showProgressBar()

        subscription = DataManager.getInstance()
            .orderService
            .getOrderList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { e ->
                view.hideProgressBar()
                e.printStackTrace()
                // A socket timeout, or an HTTP status above 400 (for example 500, but not 400
                // itself), is reported as a timeout; every other error goes to onError with its
                // message.
                if (e is SocketTimeoutException || e is HttpException && e.code() > 400) {
                    view.onTimeout()
                } else {
                    view.onError(e.message)
                }
                // Returning null turns the error into a null item, which the subscriber skips
                // through its safe call, so the progress bar is hidden here.
                null
            }
            .subscribe { orderListResponse ->
                orderListResponse?.apply {
                    // The success branch does not call hideProgressBar.
                    if (isSuccess) {
                        view.showOrders(this)
                    } else {
                        view.hideProgressBar()
                        view.onError(message)
                    }
                }
            }
    }

    override fun removeNotification(request: NotificationRequest, position: Int) {
        view.onNotificationRemoved(position)
    }

    override fun deleteAll() {
        view.onDeletedAll()
    }

    override fun readAll() {
        view.onReadAll()
    }

    override fun readNotification(request: NotificationRequest) {
        subscription = DataManager.getInstance().orderService
            .readNotification(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { e ->
                e.printStackTrace()
                // Returning null keeps the failure from reaching the empty subscriber.
                null
            }
            .subscribe {}
    }
}
