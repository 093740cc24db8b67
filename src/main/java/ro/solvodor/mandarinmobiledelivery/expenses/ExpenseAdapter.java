/*
 * Recycler adapter that shows expenses in data-bound rows. On bind it wraps each item of the
 * inherited data list in an ExpenseItemViewModel that also carries the row index and the screen's
 * presenter. The mutators change that list in place and tell the view what to redraw.
 */
package ro.solvodor.mandarinmobiledelivery.expenses;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ro.solvodor.mandarinmobiledelivery.BR;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseAdapter;
import ro.solvodor.mandarinmobiledelivery.databinding.ItemExpenseBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Expense;

public class ExpenseAdapter extends BaseAdapter<ItemExpenseBinding, Expense> {

    /**
     * Passed to every item view model on bind; if it is null, a row's delete option calls
     * restartApp instead of asking to delete.
     */
    private ExpensesContract.Presenter presenter;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemExpenseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_expense, parent, false);
        return new BaseAdapter.ViewHolder<ItemExpenseBinding>(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // binding variable id of the item view model
        holder.binding.setVariable(BR.viewModel,
                new ExpenseItemViewModel(data.get(position), position, presenter));
    }

    void setPresenter(ExpensesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Inserting at index 0 shifts every row, so the whole list is redrawn and each row's stored
     * position and shading are recomputed.
     */
    void addExpense(Expense expense) {
        data.add(0, expense);
        notifyDataSetChanged();
    }

    void removeExpense(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Replacing at the same index shifts nothing, so only that one row is rebound.
     */
    void modifyExpense(Expense expense, int position) {
        data.remove(position);
        data.add(position, expense);
        notifyItemChanged(position);
    }
}
