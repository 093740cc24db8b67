package ro.solvodor.mandarinmobiledelivery.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * A map fragment whose pinch zoom keeps the camera target fixed, so the pin drawn over the map
 * centre still marks the point that is sent.
 */
public class CenterZoomMapFragment extends SupportMapFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getMapAsync(map -> {
            ScaleGestureDetector detector = new ScaleGestureDetector(view.getContext(),
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector gesture) {
                            // Doubling the span is one zoom level up.
                            CameraPosition camera = map.getCameraPosition();
                            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                                    .target(camera.target)
                                    .zoom(camera.zoom + (float) (Math.log(gesture.getScaleFactor()) / Math.log(2)))
                                    .build()));
                            return true;
                        }
                    });
            view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        });
        return view;
    }
}
