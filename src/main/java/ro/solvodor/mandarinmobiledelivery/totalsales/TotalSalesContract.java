/*
 * Pairs the view callback that receives a sales-total response with the presenter call that
 * requests one, which is how the fragment, view model and presenter are tied together.
 */
package ro.solvodor.mandarinmobiledelivery.totalsales;

import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.GetTotalSalesRequest;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.GetTotalSalesResponse;
import ro.solvodor.mandarinmobiledelivery.mvp.BasePresenter;
import ro.solvodor.mandarinmobiledelivery.mvp.BaseView;

interface TotalSalesContract {
    interface View extends BaseView {
        void onTotalSalesResponse(GetTotalSalesResponse getTotalSalesResponse);
    }

    interface Presenter extends BasePresenter<TotalSalesContract.View>{
        void getTotalSales(GetTotalSalesRequest getTotalSalesRequest);
    }
}
