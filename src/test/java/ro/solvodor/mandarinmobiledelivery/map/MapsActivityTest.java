/*
 * Tests that MapsActivity centres its camera on an order. It uses the order's own coordinates when
 * present, otherwise the geocoded address, and shows a toast and leaves when neither works.
 * Geocoder is replaced through @Config by DeviceGeocoder, whose static known list decides which
 * address lines resolve. The camera is read back from the map fragment through getMapAsync.
 */
package ro.solvodor.mandarinmobiledelivery.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.orderdetails.OrderDetailsTest;

@Config(shadows = MapsActivityTest.DeviceGeocoder.class)
public class MapsActivityTest extends AppTest {

    /** The device's geocoder: it knows the addresses put in {@link #known}. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * The list is static, so it persists across tests in the same run.
         * geocodesAddressElseLeaves clears it before each use.
         */
        static final List<Address> known = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            known.stream().filter(a -> name.equals(a.getAddressLine(0))).forEach(found::add);
            return found;
        }
    }

    private MapsActivity open(Order order) {
        Intent intent = new Intent(app, MapsActivity.class).putExtra(MapsActivity.FLAG_ORDER, order);
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * getMapAsync hands over the map in a callback; the one-element array stores it, and idle lets
     * the callback run first. If it never ran, map[0] stays null and reading the camera throws.
     */
    private static CameraPosition camera(MapsActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0].getCameraPosition();
    }

    @Test
    public void showsOrderAtItsCoordinates() {
        loginAndrei();
        // Order 101 comes from the server with coordinates, so no geocoding is needed, and the
        // zoom must be exactly 17.5.
        MapsActivity activity = open(OrderDetailsTest.fetch(app, 101, false));
        assertEquals("Comanda #101 pe hartă", activity.getSupportActionBar().getTitle());
        CameraPosition camera = camera(activity);
        assertEquals(46.770, camera.target.latitude, 1e-9);
        assertEquals(23.590, camera.target.longitude, 1e-9);
        assertEquals(17.5f, camera.zoom, 0f);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void geocodesAddressElseLeaves() {
        loginAndrei();
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Bulevardul Eroilor 3, Cluj-Napoca");
        address.setLatitude(46.7735);
        address.setLongitude(23.5925);
        DeviceGeocoder.known.clear();
        DeviceGeocoder.known.add(address);
        // Order 102 is placed through the geocoder, so the camera lands on the coordinates
        // registered for its address.
        CameraPosition camera = camera(open(OrderDetailsTest.fetch(app, 102, false)));
        assertEquals(46.7735, camera.target.latitude, 1e-9);
        assertEquals(23.5925, camera.target.longitude, 1e-9);

        DeviceGeocoder.known.clear();
        // The new order has empty latitude and longitude. Its id comes back as a string and is
        // parsed to a long.
        long noAddress = Long.parseLong(server.addOrder(Map.of("title", "Comanda #106", "latitude", "", "longitude", "")).get("notification_id"));
        // With no known addresses, both order 102 and the order without coordinates must show the
        // invalid-address toast and finish.
        for (Order order : new Order[]{OrderDetailsTest.fetch(app, 102, false), OrderDetailsTest.fetch(app, noAddress, false)}) {
            // The toast record is reset each round, so the latest toast belongs to this activity.
            ShadowToast.reset();
            MapsActivity activity = open(order);
            assertEquals(activity.getString(R.string.maps_invalid_address), ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }
}
