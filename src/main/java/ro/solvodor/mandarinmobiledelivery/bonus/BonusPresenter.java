/*
 * Loads bonus data through the bonus service from DataManager, running the request on the IO
 * scheduler and delivering results on the main thread. The progress bar is shown before the call.
 * On failure the bar is hidden and the view gets either onTimeout or onError. The subscription is
 * kept in the inherited subscription field.
 */
package ro.solvodor.mandarinmobiledelivery.bonus;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BonusPresenter extends
        BasePresenterImpl<BonusContract.View>
        implements BonusContract.Presenter {
    @Override
    public void getBonus(Object request) {
        getView().showProgressBar();
        subscription = DataManager.getInstance().getBonusService().getBonus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, OrderListResponse>() {
                    @Override
                    public OrderListResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();
                        // A socket timeout or any HTTP status above 400, for example 404 or 500,
                        // is reported as a timeout. Exactly 400 and all other failures go to
                        // onError with the exception message.
                        if (throwable instanceof SocketTimeoutException ||
                                (throwable instanceof HttpException &&
                                        ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                            return null;
                        }
                        getView().onError(throwable.getMessage());
                        return null;
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object response) {

                    }
                });
    }
}
