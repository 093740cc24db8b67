/*
 * View and presenter pair for the expenses screen. The presenter loads expenses for a date
 * interval and deletes one by request, and it answers through showExpenses and onExpenseDeleted on
 * the view bound through BasePresenter.
 */
package ro.solvodor.mandarinmobiledelivery.expenses;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.ExpenseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.ExpensesResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

interface ExpensesContract {

    interface View extends BaseView {
        void showExpenses(ExpensesResponse expensesResponse);

        void onExpenseDeleted(BaseResponse response);
    }

    interface Presenter extends BasePresenter<ExpensesContract.View> {
        void getExpenses(IntervalRequest request);

        void deleteExpense(ExpenseRequest request);
    }
}
