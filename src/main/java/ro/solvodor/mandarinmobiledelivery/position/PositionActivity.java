/*
 * Lets the user choose an order's location on a map and send it; the camera centre at the moment
 * Send is pressed becomes the coordinates. The order and its list index arrive as intent extras.
 * The device's last known location, if available, seeds the view model's coordinates and, once the
 * map is also ready, centres the camera on it. Sending is delegated to the view model, which was
 * built with the presenter. onLocationSent then broadcasts the coordinates with the list index and
 * closes the screen after the user confirms a dialog.
 */
package ro.solvodor.mandarinmobiledelivery.position;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.base.BaseMvpActivity;
import ro.solvodor.mandarinmobiledelivery.databinding.ActivityPositionBinding;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.Order;
import ro.solvodor.mandarinmobiledelivery.datakit.rest.response.SendLocationResponse;
import ro.solvodor.mandarinmobiledelivery.orderlist.OrderListActivity;
import ro.solvodor.mandarinmobiledelivery.utils.CenterZoomMapFragment;

public class PositionActivity extends BaseMvpActivity<PositionContract.View, PositionContract.Presenter, PositionViewModel>
        implements PositionContract.View, OnMapReadyCallback {

    /**
     * Intent extra keys: callers put the order as a Serializable under FLAG_ORDER and its list
     * index as an int under FLAG_POSITION.
     */
    public static final String FLAG_ORDER = "ro.solvodor.mandarinmobiledelivery.position.PositionActivity.Order";
    public static final String FLAG_POSITION = "ro.solvodor.mandarinmobiledelivery.position.PositionActivity.Position";

    private Order order;
    private int position;
    private ActivityPositionBinding binding;
    /**
     * map and lastLocation are filled asynchronously in either order and stay null until their
     * callbacks run; each callback checks the other before centring.
     */
    private GoogleMap map;
    private Location lastLocation;

    @Override
    protected void initPresenter() {
        presenter = new PositionPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        order = (Order) getIntent().getSerializableExtra(FLAG_ORDER);
        // Defaults to 0 when the extra is absent, so a missing index is reported back as the first
        // row.
        position = getIntent().getIntExtra(FLAG_POSITION, 0);
        viewModel = new PositionViewModel(presenter, order);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_position);

        binding.positionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PositionActivity.super.onBackPressed();
            }
        });

        binding.positionMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both a location fix and a ready map. The camera moves to the last known
                // location but keeps the user's current zoom level.
                if (lastLocation == null || map == null) {
                    return;
                }
                LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                CameraPosition currentPlace = new CameraPosition.Builder()
                        .target(currentLatLng)
                        .zoom(map.getCameraPosition().zoom)
                        .build();
                map.animateCamera(CameraUpdateFactory.newCameraPosition(currentPlace));
            }
        });

        binding.positionSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map loads asynchronously; until it is ready there is no point to send.
                if (map == null) {
                    return;
                }
                // The camera target, not the location fix, is what gets sent, and it overwrites
                // the coordinates seeded from the last location.
                LatLng center = map.getCameraPosition().target;
                viewModel.setLatitude(center.latitude);
                viewModel.setLongitude(center.longitude);
                viewModel.sendLocation(PositionActivity.this);
            }
        });

        // If the fragment is not found, onMapReady never runs, map stays null, and the send and
        // my-location buttons do nothing.
        CenterZoomMapFragment mapFragment = (CenterZoomMapFragment) getSupportFragmentManager().findFragmentById(R.id.position_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // The last known location may be unavailable
                        if (location == null) {
                            return;
                        }
                        viewModel.setLatitude(location.getLatitude());
                        viewModel.setLongitude(location.getLongitude());
                        lastLocation = location;
                        // Whichever of this callback and onMapReady finishes second calls
                        // addInitialMarker, so it runs exactly once, when both values exist.
                        if(map != null){
                            addInitialMarker();
                        }
                    }
                });
    }

    @Override
    public void onLocationSent(SendLocationResponse response) {

        {   // Broadcast the results
            // The coordinates are the ones just sent.
            Intent intent = new Intent(OrderListActivity.ACTION_ORDER_LOCATION_UPDATED);
            // Carries back the list index received in onCreate, which is 0 if the extra was
            // missing.
            intent.putExtra(OrderListActivity.FLAG_ORDER_POSITION, position);
            intent.putExtra(OrderListActivity.FLAG_ORDER_LOCATION_LAT, viewModel.getLatitude());
            intent.putExtra(OrderListActivity.FLAG_ORDER_LOCATION_LONG, viewModel.getLongitude());
            sendBroadcast(intent);
        }

        // The screen stays open until the user confirms; OK dismisses the dialog and then leaves
        // through the base class's back handling.
        new AlertDialog.Builder(this)
                .setTitle(order.getTitle())
                .setMessage("Locatia comenzii a fost salvata.")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PositionActivity.super.onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored so the buttons and the location callback can use it; centring waits for a
        // location fix.
        map = googleMap;
        if (lastLocation != null) {
            addInitialMarker();
        }
    }

    /**
     * Callers ensure that lastLocation and map are both non-null. Centres on the fix at a fixed
     * zoom of 16.5, unlike the my-location button, which keeps the current zoom, and only then
     * reveals the pin.
     */
    private void addInitialMarker() {
        LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        CameraPosition currentPlace = new CameraPosition.Builder()
                .target(currentLatLng)
                .zoom(16.5f)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(currentPlace));

        binding.positionPin.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTitleString() {
        return "Trimite locatia";
    }
}
