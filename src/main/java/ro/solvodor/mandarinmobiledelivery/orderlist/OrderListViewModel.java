/*
 * Holds one OrderAdapter for this model's lifetime; setPresenter hands the presenter to the
 * adapter so list rows can call it.
 */
package ro.solvodor.mandarinmobiledelivery.orderlist;

import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel;

public class OrderListViewModel extends BaseViewModel {

    private OrderAdapter adapter = new OrderAdapter();

    OrderListViewModel() {
    }

    public OrderAdapter getAdapter() {
        return adapter;
    }

    void setPresenter(OrderListContract.Presenter presenter) {
        adapter.setPresenter(presenter);
    }

}
