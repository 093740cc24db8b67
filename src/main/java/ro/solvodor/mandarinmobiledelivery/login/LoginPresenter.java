/*
 * Runs the login screen's three network calls through DataManager's services with RxJava. Each
 * request runs on the IO scheduler and delivers its result on the main thread, so view callbacks
 * can touch the UI. onErrorReturn turns each exception into a null result, which completes the
 * stream normally; the subscribers ignore null. Each method stores its chain in the inherited
 * subscription field, so a later call replaces the reference held by an earlier one.
 */
package ro.solvodor.mandarinmobiledelivery.login;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.LoginRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendFCMTokenRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.LoginResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {
    @Override
    public void login(LoginRequest loginRequest) {
        // The progress bar is hidden again on both the error path and the success path.
        getView().showProgressBar();

        subscription = DataManager
                .getInstance()
                .getSessionService()
                .login(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, LoginResponse>() {
                    @Override
                    public LoginResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();

                        // Timeouts and HTTP codes above 400 go to onTimeout. For example, a 404 or
                        // 500 goes to onTimeout, while a 400 falls to onError with the exception
                        // message.
                        if (throwable instanceof SocketTimeoutException || (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }

                        // Returning null ends the stream without an error. The subscriber then
                        // receives null, and its null check skips any further callback.
                        return null;
                    }
                })
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {
                        getView().hideProgressBar();

                        if (loginResponse != null) {
                            // A reply that arrives but is not marked successful shows the server's
                            // message.
                            if (loginResponse.isSuccess()) {
                                getView().onLoginSuccess(loginResponse);
                            } else {
                                getView().onError(loginResponse.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void sendFCMToken(SendFCMTokenRequest sendFCMTokenRequest) {
        // The rules below match login: the progress bar is hidden on both paths, and errors are
        // routed to onTimeout or onError.
        getView().showProgressBar();

        subscription = DataManager
                .getInstance()
                .getSessionService()
                .sendFCMToken(sendFCMTokenRequest)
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

                        if (baseResponse != null) {
                            if (baseResponse.isSuccess()) {
                                // A success response confirms the token; any other response goes
                                // to onFCMError, which sends the token again.
                                getView().onFCMTokenSet();
                            } else {
                                getView().onFCMError();
                            }
                        }
                    }
                });
    }

    @Override
    public void readNotification(NotificationRequest notificationRequest) {
        // No progress bar is shown and no view callback is made. Errors are only printed, and the
        // reply is ignored.
        subscription = DataManager
                .getInstance()
                .getOrderService()
                .readNotification(notificationRequest)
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
                    public void call(BaseResponse baseResponse) {

                    }
                });
    }
}
