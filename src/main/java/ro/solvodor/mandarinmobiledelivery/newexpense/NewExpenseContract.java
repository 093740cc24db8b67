/*
 * Declares the expense form's two server calls, add and modify, on the presenter, and the matching
 * success callbacks the view receives with the server's response.
 */
package ro.solvodor.mandarinmobiledelivery.newexpense;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.ExpenseRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

interface NewExpenseContract {
    interface Presenter extends BasePresenter<View> {
        void addNewExpense(ExpenseRequest request);

        void modifyExpense(ExpenseRequest request);
    }

    interface View extends BaseView {
        void expenseAdded(BaseResponse response);

        void expenseModified(BaseResponse response);
    }
}
