/*
 * Hosts the main screen: a toolbar and navigation drawer driven by a NavController, a drawer
 * header built from the stored logged-in user, and a footer with the app version and a logout
 * button. An intent carrying an Order under OrderListActivity.FLAG_NOTIFICATION_ORDER opens the
 * order details screen and may switch the drawer to the matching list. This happens both when the
 * activity is created and when an intent is re-delivered through onNewIntent. A receiver
 * registered in onCreate and unregistered in onDestroy rebuilds the header whenever
 * ACTION_NAME_RECEIVED is broadcast. Logout asks the presenter when a network connection exists
 * and otherwise calls onLogout directly, which clears local data and returns to the login screen.
 */
package ro.solvodor.mandarinmobiledelivery.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import ro.solvodor.mandarinmobiledelivery.BuildConfig
import ro.solvodor.mandarinmobiledelivery.R
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpActivity
import ro.solvodor.mandarinmobiledelivery.base.BaseViewModel
import ro.solvodor.mandarinmobiledelivery.base.TextDrawable
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityMainBinding
import ro.solvodor.mandarinmobiledelivery.datakit.DataManager
import ro.solvodor.mandarinmobiledelivery.datakit.persistance.OrderDatabase
import ro.solvodor.mandarinmobiledelivery.datakit.rest.request.BaseRequest
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order
import ro.solvodor.mandarinmobiledelivery.login.LoginActivity
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsActivity
import ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity
import ro.solvodor.mandarinmobiledelivery.sendlocation.SendLocationForegroundService
import ro.solvodor.mandarinmobiledelivery.utils.SHOULD_START_SERVICE

/**
 * Action that nameReceiver listens for; any broadcast with it makes the drawer header re-read the
 * stored user and redraw.
 */
const val ACTION_NAME_RECEIVED = "ro.solvodor.mandarinmobiledelivery.main.MainActivity.NameReceived"

class MainActivity : BaseMvpActivity<MainContract.View, MainContract.Presenter, BaseViewModel>(),
    MainContract.View {

    private lateinit var binding: ActivityMainBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * The intent contents are ignored; the receiver only triggers a fresh read of the stored name,
     * email and subtitle.
     */
    private val nameReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            setupNavigationHeader()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned here, before the setup calls below, because they all read this
        // lateinit field.
        DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
            .also { binding = it }

        // This must run before any up navigation, since onSupportNavigateUp reads
        // appBarConfiguration, which is only assigned here.
        setupNavigation()
        setupNavigationHeader()
        setupNavigationFooter()

        // On creation only a ready order changes the selected list; any other order leaves the
        // start destination as loaded. onNewIntent differs here and selects the order list
        // instead.
        if (intent != null && intent.hasExtra(OrderListActivity.FLAG_NOTIFICATION_ORDER)) {
            val order = intent.getSerializableExtra(OrderListActivity.FLAG_NOTIFICATION_ORDER) as Order
            // The details screen opens on top, while the drawer navigation below still changes, so
            // going back lands on the matching list.
            startActivity(
                Intent(this, OrderDetailsActivity::class.java)
                    .putExtra(OrderDetailsActivity.FLAG_NOTIFICATION_ORDER, order)
            )
            if (order.isReady()) {
                binding.navView.setCheckedItem(R.id.nav_prepared_orders)
                findNavController(R.id.nav_host_fragment).navigate(R.id.nav_prepared_orders)
            }
        }

        // From Android 13 the receiver is registered as not exported; older versions use the
        // two-argument form, which has no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(nameReceiver, IntentFilter(ACTION_NAME_RECEIVED), RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(nameReceiver, IntentFilter(ACTION_NAME_RECEIVED))
        }
    }

    override fun getTitleString(): String {
        return ""
    }

    override fun handleHomeButton(): Boolean {
        return false
    }

    /**
     * Handles notification taps that arrive while the activity already exists, choosing between
     * the prepared and the regular order list.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (intent.hasExtra(OrderListActivity.FLAG_NOTIFICATION_ORDER)) {
                val order = intent.getSerializableExtra(OrderListActivity.FLAG_NOTIFICATION_ORDER) as Order
                startActivity(
                    Intent(this, OrderDetailsActivity::class.java)
                        .putExtra(OrderDetailsActivity.FLAG_NOTIFICATION_ORDER, order)
                )
                if (order.isReady()) {
                    binding.navView.setCheckedItem(R.id.nav_prepared_orders)
                    findNavController(R.id.nav_host_fragment).navigate(R.id.nav_prepared_orders)
                } else {
                    binding.navView.setCheckedItem(R.id.nav_order_list)
                    findNavController(R.id.nav_host_fragment).navigate(R.id.nav_order_list)
                }
            }
        }
        // Sent on every call, even when the intent is null or carries no order.
        sendBroadcast(Intent(OrderListActivity.ACTION_ON_NEW_INSTANCE))
    }

    override fun onBackPressed() {
        // close the drawer first if it is open
        val drawer = binding.drawerLayout
        // Only the left drawer is checked; if it is open, Back only closes it and the activity
        // stays.
        if (drawer.isDrawerOpen(Gravity.LEFT)) {
            drawer.closeDrawer(Gravity.LEFT)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so the receiver lives exactly as long as the
        // activity.
        unregisterReceiver(nameReceiver)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // At a top-level destination this opens the drawer; the fallback listener returns false,
        // so when the controller cannot go up the call falls through to the superclass.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun initPresenter() {
        this.presenter = MainPresenter()
    }

    /**
     * Clears all local session state and returns to the login screen, used both after the
     * presenter's logout and directly when offline.
     */
    override fun onLogout() {
        // The order deletion runs on a background executor and is not awaited, so the steps after
        // it and the login screen can start before it finishes.
        AsyncTask.execute {
            OrderDatabase.getInstance(this).ordersDao().deleteAllOrders()
        }
        LoginActivity.removeStoredValues(this)
        stopService(Intent(this, SendLocationForegroundService::class.java))
        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        // Stored as false so the location service is not started again until the flag is set back
        // to true.
        editor.putBoolean(SHOULD_START_SERVICE, false)
        editor.apply()

        startActivity(Intent(this, LoginActivity::class.java))
        // Zero resources turn off the transition animation for the switch to login.
        overridePendingTransition(0, 0)
        this@MainActivity.finish()
    }

    private fun setupNavigation() {
        setSupportActionBar(binding.toolbar)

        val navController = findNavController(R.id.nav_host_fragment)
        // Each menu ID is treated as a top level destination
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.nav_order_list,
                R.id.nav_total_sales,
                R.id.nav_my_orders,
                R.id.nav_change_password,
                R.id.nav_expenses,
                R.id.nav_finished_order_list,
                R.id.nav_privacy_policy,
                R.id.nav_prepared_orders
            )
        ).setDrawerLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navView.setupWithNavController(navController)
    }

    /**
     * Rebuilds the header each time it is called, from onCreate and from nameReceiver, reading the
     * stored user, email and client title.
     */
    private fun setupNavigationHeader() {
        val loggedInUser = LoginActivity.getLoggedInUser(this)
        // A null name shows as "-", so firstName "Ion" with a null lastName gives the initials
        // "I-"; an empty name gives no initial.
        val firstNameInitial = loggedInUser.firstName?.take(1) ?: "-"
        val lastNameInitial = loggedInUser.lastName?.take(1) ?: "-"

        //configure the user image builder
        val iconBuilder = TextDrawable.builder().beginConfig()
            .width(resources.getDimensionPixelSize(R.dimen.grid_6aa))
            .height(resources.getDimensionPixelSize(R.dimen.grid_6aa))
            .bold()
            .fontSize(resources.getDimensionPixelSize(R.dimen.main_user_name_size))
            .withBorder(resources.getDimensionPixelSize(R.dimen.grid_0aa))
            .endConfig()

        //setup user image
        val userDrawable = iconBuilder.buildRound(firstNameInitial + lastNameInitial,
            ContextCompat.getColor(this, R.color.colorAccent))

        //fill in the nav_view header view
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.main_name).text =
            (loggedInUser.firstName ?: "-") + " " + (loggedInUser.lastName ?: "-")
        // Header view index 0 is the only header this code reads; the name, email and image are
        // all looked up inside it.
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.main_email).text =
            LoginActivity.getLoggedInEmail(this)
        binding.navView.getHeaderView(0).findViewById<ImageView>(R.id.main_user_image)
            .setImageDrawable(userDrawable)

        //set the subtitle in the action bar
        supportActionBar?.subtitle = PreferenceManager.getDefaultSharedPreferences(this)
            .getString(LoginActivity.CLIENT_TITLE, getString(R.string.title_order_list))
    }

    private fun setupNavigationFooter() {
        // Shows the build's version name followed by the version code in parentheses.
        binding.mainVersion.text = "Folosesti versiunea: ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
        binding.mainLogout.setOnClickListener {
            //show logout confirmation
            AlertDialog.Builder(this)
                .setTitle(R.string.logout)
                .setMessage(R.string.logout_warning)
                .setPositiveButton(R.string.yes) { _, _ ->
                    if (DataManager.hasNetworkConnection(this)) {
                        // A request with the "logout" action and the stored auth token is passed
                        // to the presenter.
                        val request = BaseRequest().apply {
                            action = "logout"
                            authToken = LoginActivity.getAuthToken(this@MainActivity)
                        }
                        presenter.logout(request)
                    } else {
                        // Without a network connection the server call is skipped, and only the
                        // local cleanup in onLogout runs.
                        this@MainActivity.onLogout()
                    }
                }
                .setNegativeButton(R.string.no) { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
        }
    }
}
