/*
 * Recycler adapter that inflates one data-bound row per payment and binds it to a fresh item view
 * model built from the payment at that position and its index.
 */
package ro.solvodor.mandarinmobiledelivery.totalsales;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseAdapter;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemTotalSalesBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Payment;

public class TotalSalesAdapter extends BaseAdapter<ItemTotalSalesBinding, Payment> {
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ItemTotalSalesBinding itemTotalSalesBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.item_total_sales,
                viewGroup,
                false);
        return new ViewHolder<>(itemTotalSalesBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // A new TotalSalesItemViewModel is created on every bind, so rows keep no state across
        // recycling; the row layout must declare a variable named viewModel for setVariable to
        // take effect.
        viewHolder.binding.setVariable(BR.viewModel,
                new TotalSalesItemViewModel(data.get(position), position));
    }
}
