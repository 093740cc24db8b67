/*
 * Shows a screen asking for location access, including background access, and moves on to
 * MainActivity once that access is granted. The yes button either opens this app's settings page
 * or requests permissions, depending on the SDK level, and the no button just closes the screen.
 * Both onResume and the permission callback re-check the current grants through
 * isPermissionsGranted, so coming back from the settings page also moves the user on. An order
 * passed in the launching intent is kept and handed to MainActivity.
 */
package ro.solvodor.mandarinmobiledelivery.backgroundaccess

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import ro.solvodor.mandarinmobiledelivery.R
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpNoBarActivity
import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityBackgroundAccessBinding
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order
import ro.solvodor.mandarinmobiledelivery.main.MainActivity
import ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity

class BackgroundAccessActivity
    : BaseMvpNoBarActivity<BackgroundAccessContract.View, BackgroundAccessContract.Presenter, BaseViewModel>() {

    // Set from the launching intent only when it carries the notification order extra; otherwise
    // it stays null and openMain passes no order on.
    private var order: Order? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityBackgroundAccessBinding>(this, R.layout.activity_background_access)

        binding.backgroundAccessNo.setOnClickListener {
            finish()
        }

        binding.backgroundAccessYes.setOnClickListener {
            // Above Android 10 background location can only be granted from the app settings screen
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The "package" scheme with this app's package name makes the settings screen open
                // on this app's own details page.
                i.data = Uri.fromParts("package", packageName, null)
                startActivity(i)
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                // Background location is granted only together with fine location.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION), 44)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 44)
            }
        }

        if (intent != null) {
            if (intent.hasExtra(OrderListActivity.FLAG_NOTIFICATION_ORDER)) {
                order = intent.getSerializableExtra(OrderListActivity.FLAG_NOTIFICATION_ORDER) as Order
            }
        }

    }

    // Returning from the settings page fires no permission callback, so this re-check is what
    // moves the user on after access is granted there.
    override fun onResume() {
        super.onResume()
        if (isPermissionsGranted())
            openMain()
    }

    // The request code and grant results are ignored; the decision comes only from querying the
    // current grant state again.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (isPermissionsGranted())
            openMain()
    }

    override fun initPresenter() {
        presenter = BackgroundAccessPresenter()
    }

    // On Q and above, both fine and background location must be granted; below Q, fine location
    // alone is enough, so on API 28 a granted fine permission returns true.
    private fun isPermissionsGranted(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun openMain() {
        val intent = Intent(this, MainActivity::class.java)
        if (order != null) {
            intent.putExtra(OrderListActivity.FLAG_NOTIFICATION_ORDER, order)
            // Clear-top is added only when an order is passed on, so an existing MainActivity in
            // the task has the activities above it closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        // Passing zero for both animations suppresses the transition animation between the two
        // screens.
        overridePendingTransition(0, 0);
        // Finishing removes this screen, so pressing back from MainActivity does not return here.
        finish()
    }
}
