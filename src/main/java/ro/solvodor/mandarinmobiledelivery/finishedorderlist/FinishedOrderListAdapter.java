/*
 * RecyclerView adapter for finished orders. It inflates one data-bound row per item and binds a
 * fresh `FinishedOrderItemViewModel` for the order at that position, using the `data` list
 * inherited from `BaseAdapter`.
 */
package ro.solvodor.mandarinmobiledelivery.finishedorderlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.base.BaseAdapter;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemFinishedOrderBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;

public class FinishedOrderListAdapter extends BaseAdapter<ItemFinishedOrderBinding, Order> {

    @Override
    public ViewHolder<ItemFinishedOrderBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout parameters but the row is not attached, because RecyclerView
        // attaches it itself.
        return new ViewHolder<>(ItemFinishedOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row layout must declare the viewModel binding variable. Passing the position lets
        // rows alternate shading.
        holder.binding.setVariable(BR.viewModel, new FinishedOrderItemViewModel(this.data.get(position), position));
    }
}
