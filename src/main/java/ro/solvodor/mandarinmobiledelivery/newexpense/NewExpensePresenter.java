/*
 * Sends add and edit expense requests through the expense service, running each call on an IO
 * thread and handling results on the main thread. Both methods share one shape: show progress,
 * then report any error as a timeout or an error message and map it to a null response. A real
 * response goes to the view's success callback, or its message is shown when the server flags
 * failure.
 */
package ro.solvodor.mandarinmobiledelivery.newexpense;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.ExpenseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class NewExpensePresenter extends BasePresenterImpl<NewExpenseContract.View> implements NewExpenseContract.Presenter {
    @Override
    public void addNewExpense(ExpenseRequest request) {
        getView().showProgressBar();
        // Storing the subscription lets unSubscribe cancel this call; a later call replaces it.
        subscription = DataManager.getInstance().getExpenseService().addNewExpense(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();

                        // A socket timeout or any HTTP status above 400 is shown as a timeout, so
                        // 404 or 500 goes to onTimeout, while 400 itself and other failures go to
                        // onError with the exception message.
                        if (throwable instanceof SocketTimeoutException ||
                                (throwable instanceof HttpException && ((HttpException) throwable).code() > 400)) {
                            getView().onTimeout();
                        } else {
                            getView().onError(throwable.getMessage());
                        }

                        // Returning null turns the error into a normal emission, so the subscriber
                        // runs once more with null.
                        return null;
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        getView().hideProgressBar();
                        // The null check skips the error path, leaving only a second
                        // hideProgressBar call.
                        if (response != null) {
                            // A response with isSuccess false is a server-side rejection, and its
                            // message is shown.
                            if (response.isSuccess()) {
                                getView().expenseAdded(response);
                            } else {
                                getView().onError(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void modifyExpense(ExpenseRequest request) {
        getView().showProgressBar();
        subscription = DataManager.getInstance().getExpenseService().modifyExpense(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                    @Override
                    public BaseResponse call(Throwable throwable) {
                        getView().hideProgressBar();
                        throwable.printStackTrace();

                        // Same error mapping as addNewExpense.
                        if (throwable instanceof SocketTimeoutException ||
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
                        // Success leads to expenseModified; other outcomes are handled as in
                        // addNewExpense.
                        if (response != null) {
                            if (response.isSuccess()) {
                                getView().expenseModified(response);
                            } else {
                                getView().onError(response.getMessage());
                            }
                        }
                    }
                });
    }
}
