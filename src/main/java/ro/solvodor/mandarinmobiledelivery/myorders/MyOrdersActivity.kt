/*
 * Fragment that lists orders for a date range and reacts to the presenter's results. initPresenter
 * creates both the presenter and the lateinit adapter, so it must run before onCreateView attaches
 * that adapter. The range lives in two Calendar fields that are shared by onResume and the date
 * picker, and every request re-clamps their hours. Presenter callbacks then update the adapter: a
 * new list, a removed row, or a success or error dialog after finishing an order.
 */
package ro.solvodor.mandarinmobiledelivery.myorders

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import ro.solvodor.mandarinmobiledelivery.R
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpFragment
import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityMyOrdersBinding
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.IntervalRequest
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.BaseResponse
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.OrderListResponse
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity

class MyOrdersActivity : BaseMvpFragment<MyOrdersContract.View?, MyOrdersContract.Presenter?, BaseViewModel?>(),
    MyOrdersContract.View {
    /**
     * Both fields start at the current time, so the first load covers today only until a range is
     * picked.
     */
    private val fromDate: Calendar = Calendar.getInstance()
    private val toDate: Calendar = Calendar.getInstance()
    private lateinit var adapter: MyOrderAdapter
    
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewModel = BaseViewModel()
        val binding: ActivityMyOrdersBinding = DataBindingUtil.inflate(inflater, R.layout.activity_my_orders, container, false)
        binding.viewModel = viewModel
        binding.myOrdersList.layoutManager = LinearLayoutManager(requireContext())
        // Throws if initPresenter has not yet assigned the lateinit adapter.
        binding.myOrdersList.adapter = adapter
        binding.myOrdersCalendar.setOnClickListener { view -> showCalendar() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is refreshed after returning from another screen.
        presenter.getMyOrders(getMyOrdersRequest())
    }

    override fun initPresenter() {
        presenter = MyOrdersPresenter()
        // The adapter receives the presenter, so its row models can send finish and remove
        // requests directly.
        adapter = MyOrderAdapter(presenter)
    }

    override fun showMyOrders(response: OrderListResponse?) {
        adapter.setData(response?.orders)
    }

    override fun onNotificationRemoved(position: Int) {
        adapter.removeOrder(position)
    }

    override fun onCommandFinished(position: Int, response: BaseResponse?) {
        // Null after a failed request, which the presenter has already reported.
        if (response == null) return
        // On success the row is removed only when OK is tapped. Because the dialog is not
        // cancelable, it cannot be closed without removing the row.
        if (response.isSuccess) {
            AlertDialog.Builder(requireContext())
                    .setTitle("Succes")
                    .setMessage(response.message)
                    .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        adapter.removeOrder(position)
                    }
                    .setCancelable(false)
                    .show()
        } else {
            AlertDialog.Builder(requireContext())
                    .setTitle(R.string.error_title)
                    .setMessage(response.message)
                    .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                    .show()
        }
    }

    private fun showCalendar() {
        // The picker opens preselected on the current range, so reopening it shows the last
        // choice.
        val picker: MaterialDatePicker<Pair<Long, Long>> = MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText("Selecteaza interval")
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .setSelection(
                        Pair.create(
                                fromDate.timeInMillis,
                                toDate.timeInMillis
                        )
                )
                .build()
        picker.addOnNegativeButtonClickListener { view: View -> picker.dismiss() }
        picker.addOnPositiveButtonClickListener { selection: Pair<Long, Long> ->
            fromDate.timeInMillis = selection.first
            toDate.timeInMillis = selection.second
            presenter.getMyOrders(getMyOrdersRequest())
        }
        // Shown through childFragmentManager, so the picker is tied to this fragment's lifecycle.
        picker.show(childFragmentManager, picker.toString())
    }

    private fun getMyOrdersRequest(): IntervalRequest {
        // Mutates the shared fields in place, setting hours and minutes but keeping seconds and
        // millis. A range taken at 10:42:17 therefore runs from 03:00:17 to 23:00:17 on the chosen
        // days.
        fromDate[Calendar.MINUTE] = 0
        fromDate[Calendar.HOUR_OF_DAY] = 3
        toDate[Calendar.MINUTE] = 0
        toDate[Calendar.HOUR_OF_DAY] = 23
        val getNotificationsRequest = IntervalRequest()
        getNotificationsRequest.action = "get_takeover_list"
        getNotificationsRequest.authToken = LoginActivity.getAuthToken(requireContext())
        getNotificationsRequest.from = fromDate.time
        getNotificationsRequest.to = toDate.time
        return getNotificationsRequest
    }
}
