/*
 * Lists the user's orders, building a fresh item view model on each bind that carries the order,
 * its row position and the presenter.
 */
package ro.solvodor.mandarinmobiledelivery.myorders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseAdapter;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemMyOrdersBinding;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemOrderBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;

public class MyOrderAdapter extends BaseAdapter<ItemOrderBinding, Order> {
    private MyOrdersContract.Presenter presenter;

    public MyOrderAdapter(MyOrdersContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemMyOrdersBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.item_my_orders, parent, false);
        return new BaseAdapter.ViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // Each bound order is flagged as the user's own before its view model is built.
        data.get(position).setMyOrder(true);
        holder.binding.setVariable(BR.viewModel,
                new MyOrderItemViewModel(data.get(position), position, presenter));
    }

    /**
     * Removes the order at index and returns it; the index must be in range. notifyDataSetChanged
     * rebinds every row, so later rows get view models holding their shifted positions.
     */
    Order removeOrder(int index) {
        Order orderToRemove = data.get(index);
        data.remove(index);
        notifyDataSetChanged();
        return orderToRemove;
    }
}
