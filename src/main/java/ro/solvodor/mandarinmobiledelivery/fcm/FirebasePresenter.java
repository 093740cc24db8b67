/*
 * Presenter that sends the push token request off the main thread and reports the outcome to its
 * attached view on the main thread. It relies on `getView()` and the `subscription` field
 * inherited from `BasePresenterImpl`.
 */
package ro.solvodor.mandarinmobiledelivery.fcm;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.SendFCMTokenRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FirebasePresenter
        extends BasePresenterImpl<FirebaseContract.View>
        implements FirebaseContract.Presenter {

    @Override
    public void sendFCMToken(SendFCMTokenRequest sendFCMTokenRequest) {
        // A second call replaces the stored subscription with the new one.
        subscription = DataManager.getInstance().getSessionService().sendFCMToken(sendFCMTokenRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    // Network or parsing errors are turned into a null response, so the chain
                    // completes without an error.
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        throwable.printStackTrace();
                        return null;
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        // A null response, meaning a failed request, reaches neither view
                        // callback. Only a server reply decides between the success and error
                        // callbacks.
                        if (baseResponse != null) {
                            if (baseResponse.isSuccess()) {
                                getView().onFCMTokenSet();
                            } else {
                                getView().onFCMError();
                            }
                        }
                    }
                });
    }
}
