/*
 * Shows the prepared orders list and keeps it in step with the local order database. It requests
 * the order list when its view is created, keeps only ready orders, and applies removals,
 * clear-all and read-all both to the adapter and, on background threads, to the database. Two
 * broadcast receivers let row actions or other screens report a seen or removed order by position
 * while the view exists.
 */
package ro.solvodor.mandarinmobiledelivery.preparedorders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import ro.solvodor.mandarinmobiledelivery.R
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpFragment
import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel
import ro.solvodor.mandarinmobiledelivery.databinding.FragmentPreparedOrdersBinding
import ro.solvodor.mandarinmobiledelivery.datakit.persistance.OrderDatabase
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.BaseRequest
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity
import ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity

/**
 * Sent by PreparedOrderItemViewModel with the row position under FLAG_ORDER_POSITION and handled
 * by orderSeenReceiver below.
 */
const val ACTION_ORDER_SEEN = "preorder_orderSeen"
const val FLAG_ORDER_POSITION = "preorder_orderPosition"

class PreparedOrdersFragment : BaseMvpFragment<PreparedOrdersContract.View, PreparedOrdersContract.Presenter, BaseViewModel>(), PreparedOrdersContract.View {

    private val adapter = PreparedOrderAdapter()

    private val orderSeenReceiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the position extra falls back to row 0.
            adapter.setOrderSeen(intent.getIntExtra(FLAG_ORDER_POSITION, 0))
        }
    }

    private val orderRemovedReceiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // The position key comes from OrderListActivity, not this file's FLAG_ORDER_POSITION;
            // the removed order is deleted from the database after it leaves the adapter.
            val order = adapter.removeOrder(intent.getIntExtra(OrderListActivity.FLAG_ORDER_POSITION, 0))
            AsyncTask.execute {
                OrderDatabase.getInstance(context).ordersDao().deleteOrder(order)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentPreparedOrdersBinding>(inflater, R.layout.fragment_prepared_orders, container, false)
        binding.preparedOrdersList.adapter = adapter
        binding.preparedOrdersList.layoutManager = LinearLayoutManager(requireContext())
        binding.preparedOrdersDeleteAll.setOnClickListener {
            binding.preparedOrdersActions.close(true)
            presenter.deleteAll()
        }
        binding.preparedOrdersReadAll.setOnClickListener {
            binding.preparedOrdersActions.close(true)
            presenter.readAll()
        }
        viewModel = BaseViewModel()
        // Both receivers are released in onDestroyView. Not exported, so only broadcasts from this
        // app arrive.
        ContextCompat.registerReceiver(requireContext(), orderSeenReceiver, IntentFilter(ACTION_ORDER_SEEN), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(requireContext(), orderRemovedReceiver, IntentFilter(OrderListActivity.ACTION_ORDER_REMOVED), ContextCompat.RECEIVER_NOT_EXPORTED)
        val request = BaseRequest()
        request.setAction("get_order_list")
        request.setAuthToken(LoginActivity.getAuthToken(context))
        presenter.getOrders(request)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registrations in onCreateView, so each view creation and destruction
        // registers and releases both receivers once.
        requireContext().unregisterReceiver(orderSeenReceiver)
        requireContext().unregisterReceiver(orderRemovedReceiver)
    }

    /**
     * Handing the presenter to the adapter gives it the same instance this fragment uses for its
     * own requests.
     */
    override fun initPresenter() {
        presenter = PreparedOrdersPresenter()
        adapter.setPresenter(presenter)
    }

    override fun showOrders(response: OrderListResponse?) {
        // A null response or null list yields null for setData; otherwise orders that are not
        // ready are dropped.
        val orders = response?.getOrders()?.filter { it.isReady() }
        adapter.setData(orders)
        hideProgressBar()
    }

    override fun onNotificationRemoved(position: Int) {
        val order = adapter.removeOrder(position)
        AsyncTask.execute {
            OrderDatabase.getInstance(context).ordersDao().deleteOrder(order)
        }
    }

    /**
     * The adapter is cleared at once while the database delete still runs in the background.
     */
    override fun onDeletedAll() {
        AsyncTask.execute {
            OrderDatabase.getInstance(context).ordersDao().deleteAllOrders()
        }
        adapter.setData(emptyList())
    }

    /**
     * Each order gets its own background update task; the adapter is refreshed once after all
     * flags are set in memory, without waiting for the writes.
     */
    override fun onReadAll() {
        for (order in adapter.getData()) {
            order.isSeen = true
            AsyncTask.execute {
                OrderDatabase.getInstance(context).ordersDao().updateOrder(order)
            }
        }
        adapter.notifyDataSetChanged()
    }
}
