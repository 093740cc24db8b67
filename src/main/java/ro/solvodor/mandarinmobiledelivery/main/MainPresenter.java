/*
 * Sends the logout request through the session service on an IO thread and handles the result on
 * the main thread, showing a progress bar while the call runs.
 */
package ro.solvodor.mandarinmobiledelivery.main;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.BaseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenterImpl<MainContract.View>
        implements MainContract.Presenter {
    @Override
    public void logout(BaseRequest request) {
        getView().showProgressBar();
        // Storing the subscription lets unSubscribe in the base class cancel this call.
        subscription = DataManager.getInstance().getSessionService().logout(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        // On failure the progress bar is hidden and null is emitted in place of a
                        // response, so the subscriber below still runs.
                        getView().hideProgressBar();
                        throwable.printStackTrace();
                        return null;
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        getView().hideProgressBar();
                        // The response is not inspected: any emission, including the null from the
                        // error path, leads to onLogout.
                        getView().onLogout();
                    }
                });
    }
}
