/*
 * Sends the sales-total request through the order service and routes the outcome back to the
 * attached view. The network call runs on the io scheduler and results are delivered on the main
 * thread. Errors are handled inside onErrorReturn, which reports them and then emits null, so the
 * single success handler hides the progress bar and simply skips the failed case.
 */
package ro.solvodor.mandarinmobiledelivery.totalsales;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.GetTotalSalesRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.GetTotalSalesResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TotalSalesPresenter  extends BasePresenterImpl<TotalSalesContract.View> implements TotalSalesContract.Presenter {
    @Override
    public void getTotalSales(GetTotalSalesRequest getTotalSalesRequest) {
        getView().showProgressBar();
        subscription = DataManager.getInstance().getOrderService().getTotalSales(getTotalSalesRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, GetTotalSalesResponse>() {
                    @Override
                    public GetTotalSalesResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();
                        // A socket timeout, or an HTTP status above 400, is reported through
                        // onTimeout; any other throwable goes to onError with its message, and
                        // that includes an HTTP 400 exactly.
                        if (throwable instanceof SocketTimeoutException || (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }
                        // Returning null lets the stream finish normally; the subscriber below
                        // receives null and skips the result handling.
                        return null;
                    }
                })
                .subscribe(new Action1<GetTotalSalesResponse>() {
                    @Override
                    public void call(GetTotalSalesResponse getTotalSalesResponse) {
                        getView().hideProgressBar();
                        if (getTotalSalesResponse != null) {
                            // A reply that arrives but is flagged unsuccessful shows the server's
                            // message instead of data.
                            if (getTotalSalesResponse.isSuccess()) {
                                getView().onTotalSalesResponse(getTotalSalesResponse);
                            } else {
                                getView().onError(getTotalSalesResponse.getMessage());
                            }
                        }
                    }
                });
    }
}
