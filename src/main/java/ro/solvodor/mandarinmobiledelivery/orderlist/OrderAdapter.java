/*
 * Turns a list of Order objects into data-bound item_order rows, building a fresh
 * OrderItemViewModel on each bind that carries the order, the shared presenter and the row's
 * bind-time position. The helper methods remove, prepend or relocate orders in the inherited data
 * list and then send the matching change notifications so the affected rows rebind. setPresenter
 * should be called before rows bind, because each view model copies the presenter reference when
 * it is created.
 */
package ro.solvodor.mandarinmobiledelivery.orderlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseAdapter;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemOrderBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;

public class OrderAdapter extends BaseAdapter<ItemOrderBinding, Order> {

    private OrderListContract.Presenter presenter;

    void setPresenter(OrderListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Rebinds every row, so rows after the removed index get view models with their new, shifted
     * positions and stripes.
     */
    Order removeOrder(int position) {
        Order order = data.get(position);
        data.remove(position);
        notifyDataSetChanged();
        return order;
    }

    void addNewOrder(Order order) {
        data.add(0, order);
        notifyItemInserted(0);
        // Rows formerly at 0 to n-2 have each moved down by one, so rows 1 through size-1 are
        // rebound to refresh their stored positions; with three orders before the insert, size
        // becomes four and rows 1 to 3 rebind.
        notifyItemRangeChanged(1, data.size() - 1);
    }

    /**
     * Stores the coordinates as strings made by Double.toString on the existing order, then
     * redraws only that row.
     */
    void updateLocation(final Context context, int position, double latitude, double longitude) {
        Order order = data.get(position);
        order.setLatitude(Double.toString(latitude));
        order.setLongitude(Double.toString(longitude));
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder<ItemOrderBinding> onCreateViewHolder(
            @NonNull
                    ViewGroup parent, int viewType) {

        ItemOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order, parent, false);
        return new ViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new view model is built on every bind, so its position field matches the index used
        // here.
        holder.binding.setVariable(BR.viewModel, new OrderItemViewModel(data.get(position), presenter, position));
    }

}
