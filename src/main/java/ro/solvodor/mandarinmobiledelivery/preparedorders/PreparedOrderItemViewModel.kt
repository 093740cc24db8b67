/*
 * Binds one prepared order to its list row and handles the row's actions. The long-press menu and
 * the detail opener both mark the order as seen in the local database on a background thread and
 * broadcast its position so the list fragment can refresh that row; removal goes through the
 * presenter, whose success callback then removes the row.
 */
package ro.solvodor.mandarinmobiledelivery.preparedorders

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.view.View

import androidx.appcompat.app.AlertDialog

import java.util.Locale

import ro.solvodor.mandarinmobiledelivery.R
import ro.solvodor.mandarinmobiledelivery.base.BaseItemVewModel
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager
import ro.solvodor.mandarinmobiledelivery.datakit.persistance.OrderDatabase
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity

class PreparedOrderItemViewModel(item: Order, private val position: Int, private val presenter: PreparedOrdersContract.Presenter) : BaseItemVewModel<Order>(item) {

    /**
     * Formats the total with two decimals in the device locale plus the currency suffix, e.g. 12.5
     * becomes 12.50RON, or 12,50RON in a locale that uses a decimal comma.
     */
    fun getOrderTotal(): String {
        return String.format(Locale.getDefault(), "%.2fRON", item.getOrderTotal())
    }

    /**
     * Even positions return true, so rows 0, 2 and 4 get the grey flag and odd rows do not.
     */
    fun getGrey(): Boolean {
        return position % 2 == 0
    }

    fun getOnLongClickListener(): View.OnLongClickListener {
        return View.OnLongClickListener { view: View ->
            val options = arrayOf("Deschide comanda", "Deschide harta", "Marcheaza citita", "Sterge comanda")
            AlertDialog.Builder(view.context)
                    .setTitle("Selecteaza actiunea dorita")
                    .setItems(options) { dialog, which ->
                        dialog.dismiss()
                        // which is the index into options, so the order of the array must match
                        // these branches.
                        when (which) {
                            0 -> {
                                openOrderDetails(view.context)
                            }
                            1 -> {
                                openOrderDetails(view.context, true)
                            }
                            // Marks the order seen without opening it; an already seen order is
                            // skipped, so no database write or broadcast happens.
                            2 -> {
                                if (!item.isSeen()) {
                                    AsyncTask.execute {
                                        // The flag is set on the shared item before the database
                                        // update, so the stored row carries it, and the broadcast
                                        // follows the write.
                                        item.isSeen = true
                                        OrderDatabase.getInstance(view.context).ordersDao().updateOrder(item)
                                        view.context.sendBroadcast(Intent(ACTION_ORDER_SEEN)
                                                .putExtra(FLAG_ORDER_POSITION, position))
                                    }
                                }
                            }
                            3 -> {
                                // Without a network connection this choice does nothing and shows
                                // no message.
                                if (DataManager.hasNetworkConnection(view.context)){
                                    AlertDialog.Builder(view.context)
                                            .setTitle(R.string.waring_title)
                                            .setMessage(R.string.remove_order_warning)
                                            .setPositiveButton(R.string.yes) { dialog, _ ->
                                                dialog.dismiss()
                                                val request = NotificationRequest()
                                                // The request carries the stored auth token and this
                                                // order's notification id; the position lets the
                                                // presenter's callback remove the matching row.
                                                request.setAction("remove_notification")
                                                request.setAuthToken(LoginActivity.getAuthToken(view.context))
                                                request.setNotificationId(item.getNotificationId())
                                                presenter.removeNotification(request, position)
                                            }
                                            .setNegativeButton(R.string.no) { dialog, _ ->
                                                dialog.dismiss()
                                            }
                                            .show()

                                }
                            }
                        }
                    }
                    .show()
            // Returning false reports the long click as not consumed to the Android view system.
            false
        }
    }

    fun openOrderDetails(context: Context) {
        openOrderDetails(context, false)
    }

    /**
     * The seen update runs in the background and may finish after the detail screen has started;
     * the intent carries the order, whether to open the map, and the row position.
     */
    fun openOrderDetails(context: Context, openMaps: Boolean) {
        if (!item.isSeen()) {
            AsyncTask.execute {
                item.isSeen = true
                OrderDatabase.getInstance(context).ordersDao().updateOrder(item)
                context.sendBroadcast(Intent(ACTION_ORDER_SEEN)
                        .putExtra(FLAG_ORDER_POSITION, position))
            }
        }
        val intent = Intent(context, OrderDetailsActivity::class.java)
        intent.putExtra(OrderDetailsActivity.FLAG_ORDER, item)
        intent.putExtra(OrderDetailsActivity.FLAG_OPEN_MAPS, openMaps)
        intent.putExtra(OrderDetailsActivity.FLAG_POSITION, position)
        context.startActivity(intent)
    }


}
