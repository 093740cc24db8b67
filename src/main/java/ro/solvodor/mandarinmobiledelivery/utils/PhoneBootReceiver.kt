/*
 * Starts the location foreground service when a broadcast arrives, but only if a stored flag is
 * set and the service is not already listed as running. The flag is read from default shared
 * preferences under SHOULD_START_SERVICE and defaults to false, so nothing starts until true has
 * been stored.
 */
package ro.solvodor.mandarinmobiledelivery.utils

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager

import androidx.core.content.ContextCompat

import ro.solvodor.mandarinmobiledelivery.sendlocation.SendLocationForegroundService

const val SHOULD_START_SERVICE = "should-start-service"

class PhoneBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {

        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val shouldStart = sharedPrefs.getBoolean(SHOULD_START_SERVICE, false)

        if (shouldStart && !isMyServiceRunning(context, SendLocationForegroundService::class.java)) {
            val serviceIntent = Intent(context, SendLocationForegroundService::class.java)
            serviceIntent.putExtra("inputExtra", "Location service running.")
            ContextCompat.startForegroundService(context, serviceIntent)
        }
    }

    private fun isMyServiceRunning(
        context: Context,
        serviceClass: Class<*>
    ): Boolean {
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE asks for every running service the platform reports, and services are
            // matched by fully qualified class name.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (serviceClass.name == service.service.className) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any failure during the lookup counts as not running, so the caller then starts the
        // service.
        return false
    }
}
