/*
 * Sends expense-list and delete requests through the shared DataManager service and routes each
 * outcome to the view. Both methods use the same chain: show progress, run the call on the IO
 * scheduler and observe on the main thread. Any error becomes a view callback plus a null item;
 * the subscriber then hides progress and passes on a successful reply or its message. Each call
 * overwrites the one inherited subscription field.
 */
package ro.solvodor.mandarinmobiledelivery.expenses;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import ro.solvodor.mandarinmobiledelivery.datakit.DataManager;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.ExpenseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.ExpensesResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ExpensesPresenter extends BasePresenterImpl<ExpensesContract.View> implements ExpensesContract.Presenter {

    @Override
    public void getExpenses(IntervalRequest request) {
        // Progress is shown before subscribing, and every exit, whether error or reply, hides it
        // again.
        getView().showProgressBar();

        subscription =
                DataManager.getInstance().getExpenseService().getExpenses(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(new Func1<Throwable, ExpensesResponse>() {
                            @Override
                            public ExpensesResponse call(Throwable throwable) {
                                // A SocketTimeoutException, or an HTTP status above 400 such as
                                // 401 or 500, goes to onTimeout. Anything else, including status
                                // 400 or another kind of network failure, goes to onError with the
                                // exception message.
                                getView().hideProgressBar();
                                throwable.printStackTrace();
                                if (throwable instanceof SocketTimeoutException || ((throwable instanceof HttpException) && ((HttpException) throwable).code() > 400)) {
                                    getView().onTimeout();
                                } else {
                                    getView().onError(throwable.getMessage());
                                }
                                // The null takes the error's place as the stream's item, so the
                                // subscriber still runs, and its null check keeps it from reading
                                // a reply.
                                return null;
                            }
                        })
                        .subscribe(new Action1<ExpensesResponse>() {
                            @Override
                            public void call(ExpensesResponse expenseResponse) {
                                getView().hideProgressBar();
                                // A non-null reply can still fail: when isSuccess is false, the
                                // server's message goes to onError instead of the data being
                                // shown.
                                if (expenseResponse != null) {
                                    if (expenseResponse.isSuccess()) {
                                        getView().showExpenses(expenseResponse);
                                    } else {
                                        getView().onError(expenseResponse.getMessage());
                                    }
                                }
                            }
                        });
    }

    @Override
    public void deleteExpense(ExpenseRequest request) {
        getView().showProgressBar();
        // Error handling matches getExpenses; this assignment replaces any subscription held from
        // an earlier call.
        subscription =
                DataManager.getInstance().getExpenseService().deleteExpense(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(new Func1<Throwable, BaseResponse>() {
                            @Override
                            public BaseResponse call(Throwable throwable) {
                                getView().hideProgressBar();
                                throwable.printStackTrace();
                                if (throwable instanceof SocketTimeoutException || ((throwable instanceof HttpException) && ((HttpException) throwable).code() > 400)) {
                                    getView().onTimeout();
                                } else {
                                    getView().onError(throwable.getMessage());
                                }
                                return null;
                            }
                        })
                        .subscribe(new Action1<BaseResponse>() {
                            @Override
                            public void call(BaseResponse expenseResponse) {
                                getView().hideProgressBar();
                                if (expenseResponse != null) {
                                    if (expenseResponse.isSuccess()) {
                                        // The view reloads the list itself on this callback; the
                                        // presenter does not touch the adapter.
                                        getView().onExpenseDeleted(expenseResponse);
                                    } else {
                                        getView().onError(expenseResponse.getMessage());
                                    }
                                }
                            }
                        });
    }
}
