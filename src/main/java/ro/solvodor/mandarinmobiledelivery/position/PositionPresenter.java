/*
 * Sends one location request through the order service from DataManager on the io scheduler and
 * reports back on the main thread. Failures are shown to the view and then turned into a null
 * item, so the subscriber still runs and the progress bar is hidden on both paths.
 */
package ro.solvodor.mandarinmobiledelivery.position;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendLocationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.SendLocationResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PositionPresenter extends BasePresenterImpl<PositionContract.View> implements PositionContract.Presenter {

    @Override
    public void sendLocation(SendLocationRequest request) {
        getView().showProgressBar();
        subscription = DataManager.getInstance().getOrderService()
                .sendLocation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, SendLocationResponse>() {
                    @Override
                    public SendLocationResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();

                        // Socket timeouts and HTTP codes above 400, such as 401 or 503 but not
                        // 400, go to onTimeout. Anything else goes to onError with the exception's
                        // message.
                        if ((throwable instanceof SocketTimeoutException) ||
                                (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<SendLocationResponse>() {
                    @Override
                    public void call(SendLocationResponse response) {
                        getView().hideProgressBar();
                        // Null means the error handler already reported the problem. Only a
                        // successful reply reaches onLocationSent; a failed reply shows its own
                        // message.
                        if (response != null) {
                            if (response.isSuccess()) {
                                getView().onLocationSent(response);
                            } else {
                                getView().onError(response.getMessage());
                            }
                        }
                    }
                });
    }
}
