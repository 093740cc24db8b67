/*
 * Sends a password change through the session service from DataManager, on the IO scheduler, and
 * handles the answer on the main thread. The progress bar is shown first and hidden on every
 * outcome. Network failures are mapped to onTimeout or onError and replaced by a null response. A
 * real response goes to onPasswordChanged when isSuccess is true, and otherwise to onError with
 * the response's message. The subscription is stored in the inherited subscription field.
 */
package ro.solvodor.mandarinmobiledelivery.chanegpassword;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.ChangePasswordRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChangePasswordPresenter extends BasePresenterImpl<ChangePasswordContract.View>
        implements ChangePasswordContract.Presenter {
    @Override
    public void changePassword(ChangePasswordRequest changePasswordRequest) {
        getView().showProgressBar();
        subscription = DataManager.getInstance().getSessionService().changePassword(changePasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();
                        // Socket timeouts and HTTP codes above 400, say 401 or 503, count as
                        // timeouts. Anything else, including 400, reports the exception message.
                        if (throwable instanceof SocketTimeoutException ||
                                (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                            return null;
                        }
                        getView().onError(throwable.getMessage());
                        return null;
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        getView().hideProgressBar();
                        // A null response is the placeholder returned by onErrorReturn, which has
                        // already been reported, so it is skipped here. hideProgressBar has then
                        // run twice.
                        if (response != null) {
                            if (response.isSuccess()) {
                                getView().onPasswordChanged(response);
                            } else {
                                getView().onError(response.getMessage());
                            }
                        }
                    }
                });
    }
}
