/*
 * Drives the my-orders screen by sending four kinds of order-service requests and turning their
 * results into view callbacks. Each request runs its network call on an IO thread and delivers on
 * the Android main thread, so every view call happens on the UI thread. Failures are caught by
 * onErrorReturn, reported to the view there, and replaced with a null item that the subscribers
 * skip or pass on. Every method stores its subscription in the shared subscription field, so a new
 * call replaces the one held there.
 */
package ro.solvodor.mandarinmobiledelivery.myorders

import java.net.SocketTimeoutException

import retrofit2.HttpException

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyOrdersPresenter : BasePresenterImpl<MyOrdersContract.View>(), MyOrdersContract.Presenter {

    override fun getMyOrders(request: IntervalRequest?) {

        // The progress bar is hidden on both paths, in the error handler or in the subscriber, so
        // a shown bar is not left visible after either outcome.
        view.showProgressBar()
        val observable = DataManager.getInstance().orderService.getMyOrders(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { t: Throwable? ->
                    view.hideProgressBar()
                    t?.printStackTrace()
                    // Timeouts and server errors above 400 are reported as timeouts
                    when (t) {
                        is SocketTimeoutException -> {
                            view.onTimeout()
                            null
                        }
                        is HttpException -> {
                            // Only codes strictly above 400 count here: a 404 or 500 calls
                            // onTimeout, while exactly 400 or any lower code falls to onError with
                            // the exception message.
                            if (t.code() > 400) {
                                view.onTimeout()
                                null
                            } else {
                                view.onError(t.message)
                                null
                            }
                        }
                        else -> {
                            view.onError(t?.message)
                            null
                        }
                    }
                }
        subscription = observable.subscribe {
            view.hideProgressBar()
            // A null item means the error path already informed the view, so nothing more is
            // shown; a non-null response still has to be checked for its own success flag.
            if (it != null) {
                if (it.isSuccess()) {
                    view.showMyOrders(it)
                } else {
                    view.onError(it.getMessage())
                }
            }
        }
    }

    /**
     * Same flow as getMyOrders, but a success reports back the adapter position that was passed
     * in, letting the view drop that row.
     */
    override fun removeNotification(request: NotificationRequest?, position: Int) {
        view.showProgressBar()
        val observable = DataManager.getInstance().orderService.removeNotification(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { t: Throwable? ->
                    view.hideProgressBar()
                    t?.printStackTrace()
                    when (t) {
                        is SocketTimeoutException -> {
                            view.onTimeout()
                            null
                        }
                        is HttpException -> {
                            if (t.code() > 400) {
                                view.onTimeout()
                                null
                            } else {
                                view.onError(t.message)
                                null
                            }
                        }
                        else -> {
                            view.onError(t?.message)
                            null
                        }
                    }
                }
        // Errors become a null item, already reported, so the row goes only when the server
        // removed it.
        subscription = observable.subscribe {
            view.hideProgressBar()
            if (it != null) {
                if (it.isSuccess()) {
                    view.onNotificationRemoved(position)
                } else {
                    view.onError(it.getMessage())
                }
            }
        }
    }

    override fun finishCommand(request: NotificationRequest?, position: Int) {
        view.showProgressBar()
        val observable = DataManager.getInstance().orderService.finishNotification(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { t: Throwable? ->
                    view.hideProgressBar()
                    t?.printStackTrace()
                    when (t) {
                        is SocketTimeoutException -> {
                            view.onTimeout()
                            null
                        }
                        is HttpException -> {
                            if (t.code() > 400) {
                                view.onTimeout()
                                null
                            } else {
                                view.onError(t.message)
                                null
                            }
                        }
                        else -> {
                            view.onError(t?.message)
                            null
                        }
                    }
                }
        // Unlike the other methods, the item is handed to the view without a null check, so
        // onCommandFinished receives null after an error that has already been reported.
        subscription = observable.subscribe {
            view.hideProgressBar()
            view.onCommandFinished(position, it)
        }
    }

    /**
     * Fire-and-forget: no progress bar, and errors are only printed, so the view is never told
     * whether marking the notification as read worked.
     */
    override fun readNotification(request: NotificationRequest?) {
        val observable = DataManager.getInstance().orderService.readNotification(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { t: Throwable? ->
                    t?.printStackTrace()
                    null
                }
        // The empty subscriber still starts the request, since the observable does nothing until
        // it is subscribed.
        subscription = observable.subscribe { }
    }
}
