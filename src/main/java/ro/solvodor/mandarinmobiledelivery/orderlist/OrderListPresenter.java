/*
 * Runs each order-list action as one network call through the order service taken from
 * DataManager. The call runs on the RxJava io scheduler, and its result is delivered on the
 * Android main thread. Every method except readNotification shows the progress bar first and
 * leaves hiding it to the error or result handler. Errors are reported to the view inside
 * onErrorReturn and then replaced by a null item, so the subscriber still receives a value and
 * must treat null as "already handled". Each method overwrites the shared subscription field, so
 * only the most recently started stream is held there.
 */
package ro.solvodor.mandarinmobiledelivery.orderlist;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.BaseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderListPresenter extends BasePresenterImpl<OrderListContract.View> implements OrderListContract.Presenter {

    @Override
    public void getOrders(BaseRequest request) {
        // Shown before subscribing. On success this method calls only showOrders and does not hide
        // the bar here; it hides the bar only on the error and failed-reply paths.
        getView().showProgressBar();
        subscription = DataManager.getInstance().getOrderService()
                .getOrderList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, OrderListResponse>() {
                    // Placed after observeOn, so this handler runs on the main thread and may call
                    // the view directly.
                    @Override
                    public OrderListResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();

                        // Socket timeouts and HTTP status codes above 400 go to onTimeout, for
                        // example 401, 404 or 500. A 400 reply, or any non-HTTP failure, instead
                        // shows the exception's message through onError.
                        if ((throwable instanceof SocketTimeoutException) ||
                                (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }

                        // Null is emitted as the single item in place of a response, which marks
                        // that the error was already shown.
                        return null;
                    }
                })
                .subscribe(new Action1<OrderListResponse>() {
                    @Override
                    public void call(OrderListResponse response) {
                        // Null means the error handler above already ran: it hid the bar and
                        // informed the view, so nothing more is done.
                        if (response != null) {
                            if (response.isSuccess()) {
                                getView().showOrders(response);
                            } else {
                                // The request reached the server but the reply reports failure, so
                                // the response's own message is shown.
                                getView().hideProgressBar();
                                getView().onError(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void removeNotification(NotificationRequest request, final int position) {
        // Same error routing as getOrders, with the call index carried through to the view.
        getView().showProgressBar();
        subscription = DataManager.getInstance().getOrderService()
                .removeNotification(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();

                        if ((throwable instanceof SocketTimeoutException) ||
                                (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        // Hidden for every result before it is examined, so after an error the bar
                        // is hidden a second time, which is harmless.
                        getView().hideProgressBar();
                        if (response != null) {
                            if (response.isSuccess()) {
                                // position is the caller's list index and is passed back
                                // unchanged, so the view knows which row the request concerned.
                                getView().onNotificationRemoved(position);
                            } else {
                                getView().onError(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void finishCommand(NotificationRequest request, final int position) {
        // The result is passed on without any success check, so the view decides what a failed
        // reply means.
        getView().showProgressBar();
        subscription = DataManager.getInstance().getOrderService()
                .finishNotification(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();

                        if ((throwable instanceof SocketTimeoutException) ||
                                (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        getView().hideProgressBar();
                        // No null check: after an error the view receives position with a null
                        // response, following the onTimeout or onError call already made.
                        getView().onCommandFinished(position, response);
                    }
                });
    }

    @Override
    public void deleteAll(BaseRequest request) {
        getView().showProgressBar();
        // Uses the same pattern for a bulk action with no row index.
        subscription = DataManager.getInstance().getOrderService()
                .deleteAll(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();

                        if ((throwable instanceof SocketTimeoutException) ||
                                (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        getView().hideProgressBar();
                        // Receives null after an error, just like onCommandFinished, once the
                        // error has already been reported.
                        getView().onDeletedAll(response);
                    }
                });
    }

    @Override
    public void readAll(BaseRequest request) {
        getView().showProgressBar();
        // Mirrors deleteAll, with the result going to onReadAll instead.
        subscription = DataManager.getInstance().getOrderService()
                .readAll(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();

                        if ((throwable instanceof SocketTimeoutException) ||
                                (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        getView().hideProgressBar();
                        // Receives null when the request failed, after the error handler has
                        // already notified the view.
                        getView().onReadAll(response);
                    }
                });
    }

    @Override
    public void readNotification(NotificationRequest request) {
        // A silent call: no progress bar and no view callbacks. Failures are only printed, and a
        // successful reply is ignored.
        subscription = DataManager.getInstance().getOrderService()
                .readNotification(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        throwable.printStackTrace();
                        return null;
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {

                    }
                });
    }

    @Override
    public void takeOverOrder(NotificationRequest request, final int position) {
        getView().showProgressBar();
        // Follows the same flow as finishCommand, with the result going to
        // onNotificationTakenOver.
        subscription = DataManager.getInstance().getOrderService()
                .takeOverOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();

                        if ((throwable instanceof SocketTimeoutException) ||
                                (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        getView().hideProgressBar();
                        // Like onCommandFinished, this gets the original list index and a response
                        // that is null when the error path ran.
                        getView().onNotificationTakenOver(position, response);
                    }
                });
    }
}
