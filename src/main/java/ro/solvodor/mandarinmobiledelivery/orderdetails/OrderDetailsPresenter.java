/*
 * Sends order commands to the server through DataManager's order service as RxJava calls that run
 * on the io scheduler and deliver results on the Android main thread. Each request follows one
 * pattern: show progress, turn any error into a report to the View plus a null item, then hide
 * progress and hand the result on. Every request stores its subscription in the same inherited
 * field, so a new request overwrites the reference to the previous one. sendLocation and
 * removeNotification drop null and unsuccessful responses themselves. finishCommand and
 * takeOverOrder pass the raw, possibly null, response to the View, which must check for null.
 */
package ro.solvodor.mandarinmobiledelivery.orderdetails;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendLocationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.SendLocationResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderDetailsPresenter extends BasePresenterImpl<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {

    @Override
    public void sendLocation(SendLocationRequest sendLocationRequest) {
        getView().showProgressBar();

        // Assigned to the shared subscription field that every request method in this class
        // overwrites.
        subscription = DataManager.getInstance().getOrderService().sendLocation(sendLocationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, SendLocationResponse>() {
                    @Override
                    public SendLocationResponse call(Throwable throwable) {
                        getView().hideProgressBar();

                        throwable.printStackTrace();

                        // A socket timeout or an HTTP status above 400 is reported as a timeout.
                        // For example, 404 or 500 go to onTimeout, while a 400 falls through to
                        // onError with the exception message.
                        if (throwable instanceof SocketTimeoutException || (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }

                        // On this path hideProgressBar runs twice: once here and again in the
                        // subscriber that receives this null.
                        return null;
                    }
                })
                .subscribe(new Action1<SendLocationResponse>() {
                    @Override
                    public void call(SendLocationResponse sendLocationResponse) {
                        getView().hideProgressBar();

                        // Null means the error branch above has already reported the failure to
                        // the View.
                        if (sendLocationResponse != null) {
                            // A response can arrive without an HTTP error yet carry isSuccess
                            // false. Its message is then shown through onError instead of
                            // onLocationSent.
                            if (sendLocationResponse.isSuccess()) {
                                getView().onLocationSent(sendLocationResponse);
                            } else {
                                getView().onError(sendLocationResponse.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void removeNotification(NotificationRequest notificationRequest, final int position, boolean ready) {
        // The ready path makes no request and shows no progress bar.
        if(ready){
            getView().onNotificationRemoved(position);
        }else {
            getView().showProgressBar();

            // Same error handling as sendLocation. The subscriber reports removal only when the
            // server answers with success.
            subscription = DataManager.getInstance().getOrderService().removeNotification(notificationRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                        @Override
                        public BaseResponse call(Throwable throwable) {
                            getView().hideProgressBar();

                            throwable.printStackTrace();

                            if (throwable instanceof SocketTimeoutException || (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                                getView().onTimeout();
                            } else {
                                getView().onError(throwable.getMessage());
                            }

                            return null;
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse baseResponse) {
                            getView().hideProgressBar();
                            // Null after a failed request, which is already reported.
                            if (baseResponse != null) {
                                if (baseResponse.isSuccess()) {
                                    getView().onNotificationRemoved(position);
                                } else {
                                    getView().onError(baseResponse.getMessage());
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void finishCommand(NotificationRequest notificationRequest, final int position) {
        getView().showProgressBar();

        subscription = DataManager.getInstance().getOrderService().finishNotification(notificationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        getView().hideProgressBar();

                        throwable.printStackTrace();

                        if (throwable instanceof SocketTimeoutException || (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        getView().hideProgressBar();
                        // Unlike removeNotification, the response is passed on as-is, even null or
                        // unsuccessful. The activity's onCommandFinished returns early on null and
                        // shows failures itself.
                        getView().onCommandFinished(position, baseResponse);
                    }
                });
    }

    @Override
    public void takeOverOrder(NotificationRequest notificationRequest, final int position) {
        getView().showProgressBar();

        subscription = DataManager.getInstance().getOrderService().takeOverOrder(notificationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        getView().hideProgressBar();

                        throwable.printStackTrace();

                        if (throwable instanceof SocketTimeoutException || (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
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
                        // The response is also passed on unfiltered here. onNotificationTakenOver
                        // ignores null and shows a warning dialog when isSuccess is false.
                        getView().onNotificationTakenOver(position, response);
                    }
                });
    }
}
