/*
 * Shows one order as a marker on a map screen. onCreate reads the order from the launching intent
 * and asks the map fragment for its map. onMapReady then picks a position from the order's
 * coordinates or, failing that, geocodes its address. It then either places a titled marker and
 * zooms to it, or shows a toast and leaves the screen.
 */
package ro.solvodor.mandarinmobiledelivery.map;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseActivity;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Intent extra key for the Serializable Order; onMapReady and getTitleString both read the
     * order, so the launcher must supply it.
     */
    public static final String FLAG_ORDER = "ro.solvodor.mandarinmobiledelivery.map.MapsActivity.Order";

    private GoogleMap map;
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        order = (Order) getIntent().getSerializableExtra(FLAG_ORDER);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        LatLng position;

        // Stored coordinates win over the address, and the address is geocoded only when either
        // coordinate is missing; with neither, the screen exits.
        if (order.getLatitudeDoubleValue() != null && order.getLongitudeDoubleValue() != null) {
            position = new LatLng(order.getLatitudeDoubleValue(), order.getLongitudeDoubleValue());
        } else if (!TextUtils.isEmpty(order.getAddress())) {
            position = getLocationFromAddress(this, order.getAddress());
        } else {
            exitMaps();
            return;
        }

        // Geocoding can yield null, which also ends in exitMaps.
        if (position == null) {
            exitMaps();
            return;
        }

        // An empty address becomes a null snippet, so the marker's info window shows just the
        // title.
        map.addMarker(new MarkerOptions()
                .position(position)
                .title(order.getTitle())
                .snippet(TextUtils.isEmpty(order.getAddress()) ? null : order.getAddress()));

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(position)
                .zoom(17.5f)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public String getTitleString() {
        return order.getTitle() + " pe hartă";
    }

    /**
     * Shows the invalid-address toast and closes the screen the same way the back button would.
     */
    private void exitMaps() {
        Toast.makeText(this, R.string.maps_invalid_address, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    public LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng latLng = null;

        try {
            // Up to five matches are requested but only the first is used; an empty list makes
            // get(0) throw, and the catch turns that, like any geocoder failure, into a null
            // return.
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return null;
            }
            Address location = address.get(0);
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return latLng;
    }
}
