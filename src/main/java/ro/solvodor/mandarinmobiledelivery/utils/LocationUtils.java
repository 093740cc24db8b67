/*
 * Static checks of device state: whether at least one location provider is on and whether airplane
 * mode is enabled.
 */
package ro.solvodor.mandarinmobiledelivery.utils;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationUtils {

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both flags start false, so a missing location service or a provider check that throws
        // counts as off.
        boolean gps_enabled = false, network_enabled = false;

        if (locationManager != null) {
            try {
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return gps_enabled || network_enabled;
    }

    public static boolean isAirplaneModeOn(Context context) {
        // Reads the global setting and treats an absent value as 0, so any non-zero value means
        // airplane mode is on.
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
