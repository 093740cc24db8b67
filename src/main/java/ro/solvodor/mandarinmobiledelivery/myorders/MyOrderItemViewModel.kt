/*
 * Backs one order row for data binding: it formats the order's date and total, alternates row
 * shading by position, and builds the long-press action menu. Menu choices either open the details
 * screen, optionally straight to the map, or, after a network check and a confirmation dialog,
 * build a NotificationRequest from the stored auth token and the order's notificationId. That
 * request goes to the presenter together with this row's position, so the result can be matched
 * back to the row. Opening details first marks an unseen order as seen and broadcasts its
 * position.
 */
package ro.solvodor.mandarinmobiledelivery.myorders

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ro.solvodor.mandarinmobiledelivery.R
import ro.solvodor.mandarinmobiledelivery.base.BaseItemVewModel
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.NotificationRequest
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity
import ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity

class MyOrderItemViewModel(
    item: Order,
    private val position: Int,
    private val presenter: MyOrdersContract.Presenter
) : BaseItemVewModel<Order>(item) {

    /**
     * Parses item.date with the pattern yyyy-MM-dd HH:mm:ss in the device's time zone. A date that
     * falls today shows only the time, so 14:05:00 today gives "14:05". Any other day shows a
     * month abbreviation and the day, so the 7th of March gives "Mar 7". Any exception, including
     * a null or malformed date, yields an empty label instead of breaking the binding.
     */
    fun getDateLabel(): String {
        return try {
            if (DateUtils.isToday(
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    ).parse(item.date).time
                )
            ) {
                val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                format.format(
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    ).parse(item.date)
                )
            } else {
                val c = Calendar.getInstance()
                c.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(item.date)
                var stringDate = ""
                // Calendar.MONTH is zero-based, so it is matched against the Calendar constants,
                // not against 1 to 12. The abbreviations are fixed strings, so this part does not
                // follow the device locale, and the day number is not zero-padded.
                when (c[Calendar.MONTH]) {
                    Calendar.JANUARY -> stringDate = "Ian"
                    Calendar.FEBRUARY -> stringDate = "Feb"
                    Calendar.MARCH -> stringDate = "Mar"
                    Calendar.APRIL -> stringDate = "Apr"
                    Calendar.MAY -> stringDate = "Mai"
                    Calendar.JUNE -> stringDate = "Iun"
                    Calendar.JULY -> stringDate = "Iul"
                    Calendar.AUGUST -> stringDate = "Aug"
                    Calendar.SEPTEMBER -> stringDate = "Sep"
                    Calendar.OCTOBER -> stringDate = "Oct"
                    Calendar.NOVEMBER -> stringDate = "Noi"
                    Calendar.DECEMBER -> stringDate = "Dec"
                }
                "$stringDate ${c[Calendar.DAY_OF_MONTH]}"
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun getOrderTotal(): String {
        // Rounds to two decimals with the device locale's separator, so 12.5 gives "12.50RON", or
        // "12,50RON" where a comma is the decimal mark.
        return String.format(Locale.getDefault(), "%.2fRON", item.orderTotal)
    }

    fun isGrey(): Boolean {
        // Even positions return true, so shading alternates starting with the first row (position
        // 0).
        return position % 2 == 0
    }

    fun getOnLongClickListener(): View.OnLongClickListener {
        return View.OnLongClickListener { v: View ->
            val items: Array<CharSequence> = arrayOf(
                "Deschide comanda",
                "Deschide harta",
                "Finalizeaza comanda",
                "Sterge comanda"
            )
            AlertDialog.Builder(v.context)
                .setTitle("Selecteaza actiunea dorita")
                .setItems(items) { dialog, which ->
                    dialog.dismiss()
                    // The indexes follow the order of the items array above, so the labels and
                    // these branches must be reordered together.
                    when (which) {
                        0 -> openOrderDetails(v.context)
                        1 -> openOrderDetails(v.context, true)
                        2 -> {
                            if (presenter == null) {
                                restartApp(v.context)
                                return@setItems
                            }
                            if (DataManager.hasNetworkConnection(v.context)) {
                                AlertDialog.Builder(v.context)
                                    .setTitle(R.string.waring_title)
                                    .setMessage("Esti sigur ca vrei sa finalizezi comanda?")
                                    .setPositiveButton(R.string.yes) { _, _ ->
                                        dialog.dismiss()
                                        // The request is built only after the user confirms, so
                                        // the auth token is read at that moment.
                                        val request = NotificationRequest()
                                        request.action = "complete_order"
                                        request.authToken = LoginActivity.getAuthToken(v.context)
                                        request.notificationId = item.notificationId
                                        // The position travels beside the request, so the view can
                                        // remove this exact row when the result returns.
                                        presenter.finishCommand(request, position)
                                    }
                                    .setNegativeButton(R.string.no) { _, _ -> dialog.dismiss() }
                                    .show()
                            } else {
                                showNoInternetDialog(v.context)
                            }
                        }
                        3 -> {
                            if (DataManager.hasNetworkConnection(v.context)) {
                                if (presenter == null) {
                                    restartApp(v.context)
                                    return@setItems
                                }
                                AlertDialog.Builder(v.context)
                                    .setTitle(R.string.waring_title)
                                    .setMessage(R.string.remove_order_warning)
                                    .setPositiveButton(R.string.yes) { _, _ ->
                                        dialog.dismiss()
                                        val request = NotificationRequest()
                                        request.action = "remove_notification"
                                        request.authToken = LoginActivity.getAuthToken(v.context)
                                        request.notificationId = item.notificationId
                                        // Same flow as finishing the order, except the action
                                        // differs and the result returns through the removal
                                        // callback.
                                        presenter.removeNotification(request, position)
                                    }
                                    .setNegativeButton(R.string.no) { _, _ -> dialog.dismiss() }
                                    .show()
                            } else {
                                showNoInternetDialog(v.context)
                            }
                        }
                    }
                }
                .show()
            // Returning false tells the view the long press was not consumed.
            false
        }
    }

    fun openOrderDetails(context: Context) {
        openOrderDetails(context, false)
    }

    fun openOrderDetails(context: Context, openMaps: Boolean) {
        // setSeen changes the shared Order itself, so later opens skip the broadcast. The
        // broadcast carries the row position under OrderListActivity's key, so a receiver of
        // ACTION_ORDER_SEEN can find the row.
        if (!item.isSeen) {
            item.setSeen(true)
            val seen = Intent(OrderListActivity.ACTION_ORDER_SEEN)
            seen.putExtra(
                OrderListActivity.FLAG_ORDER_POSITION,
                position
            )
            context.sendBroadcast(seen)
        }
        // item goes in as an extra, so Order must be Parcelable or Serializable.
        val intent = Intent(context, OrderDetailsActivity::class.java)
        intent.putExtra(
            OrderDetailsActivity.FLAG_ORDER,
            item
        )
        intent.putExtra(
            OrderDetailsActivity.FLAG_OPEN_MAPS,
            openMaps
        )
        intent.putExtra(
            OrderDetailsActivity.FLAG_POSITION,
            position
        )
        // Also passes openMaps, so the details screen knows whether to go straight to the map.
        context.startActivity(intent)
    }

}
