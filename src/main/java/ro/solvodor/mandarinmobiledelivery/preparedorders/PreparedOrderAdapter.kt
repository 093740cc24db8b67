/*
 * Turns the prepared orders into data-bound rows: each row gets a new PreparedOrderItemViewModel
 * holding its order, its position and the presenter. setOrderSeen and removeOrder change the base
 * adapter's list by position and then refresh the rows.
 */
package ro.solvodor.mandarinmobiledelivery.preparedorders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import ro.solvodor.mandarinmobiledelivery.BR
import ro.solvodor.mandarinmobiledelivery.R
import ro.solvodor.mandarinmobiledelivery.base.BaseAdapter
import ro.solvodor.mandarinmobiledelivery.databinding.ItemPreparedOrderBinding
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order

/**
 * Prepared order rows. The presenter must be set before rows are bound, since each item view model
 * receives it for removals.
 */
class PreparedOrderAdapter : BaseAdapter<ItemPreparedOrderBinding, Order>() {

    private lateinit var presenter: PreparedOrdersContract.Presenter

    fun setPresenter(presenter: PreparedOrdersContract.Presenter) {
        this.presenter = presenter
    }

    fun setOrderSeen(position: Int) {
        // The position must be within the list. The flag is set on the Order object itself, and
        // setData copies only the list, not its orders.
        data[position].isSeen = true
        notifyItemChanged(position)
    }

    fun removeOrder(position: Int): Order {
        val order = data.removeAt(position)
        // A full refresh rebinds every later row, so each view model gets its shifted position.
        notifyDataSetChanged()
        return order
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.ViewHolder<ItemPreparedOrderBinding> {
        val binding = DataBindingUtil.inflate<ItemPreparedOrderBinding>(LayoutInflater.from(parent.context), R.layout.item_prepared_order, parent, false)
        return BaseAdapter.ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseAdapter.ViewHolder<ItemPreparedOrderBinding>, position: Int) {
        holder.binding.setVariable(BR.viewModel, PreparedOrderItemViewModel(data[position], position, presenter))
    }
}
