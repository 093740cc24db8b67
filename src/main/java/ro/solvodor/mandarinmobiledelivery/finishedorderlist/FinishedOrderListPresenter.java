/*
 * Presenter that loads completed orders for an interval off the main thread and delivers the
 * result to the view on the main thread. Failures are split into timeout and error callbacks, and
 * the progress bar is hidden on every outcome except success, where the view hides it itself.
 */
package ro.solvodor.mandarinmobiledelivery.finishedorderlist;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FinishedOrderListPresenter
        extends BasePresenterImpl<FinishedOrderListContract.View>
        implements FinishedOrderListContract.Presenter {

    @Override
    public void getFinishedOrderList(IntervalRequest intervalRequest) {
        // Shown before the request; each branch below is responsible for hiding it again.
        getView().showProgressBar();
        this.subscription = DataManager.getInstance().getOrderService().getFinishedOrderList(intervalRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, OrderListResponse>() {
                    @Override
                    public OrderListResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();

                        // Socket timeouts and any HTTP status above 400 count as timeouts, for
                        // example 401 or 500. A 400 response, or any other exception, goes to
                        // `onError` with the exception message.
                        if (throwable instanceof SocketTimeoutException ||
                                (throwable instanceof HttpException && ((HttpException) throwable).code() > 400))
                            getView().onTimeout();
                        else
                            getView().onError(throwable.getMessage());
                        // Returning null completes the stream, and the subscriber skips null, so
                        // the error is not reported twice.
                        return null;
                    }
                })
                .subscribe(new Action1<OrderListResponse>() {
                    @Override
                    public void call(OrderListResponse orderListResponse) {
                        if (orderListResponse != null) {
                            if (orderListResponse.isSuccess()) {
                                // The view hides the progress bar itself when it shows the list.
                                getView().showFinishedOrderList(orderListResponse);
                            } else {
                                getView().hideProgressBar();
                                // The server replied but flagged failure, so its own message is
                                // shown.
                                getView().onError(orderListResponse.getMessage());
                            }
                        }
                    }
                });
    }
}
