package app.fragments;

import com.draririo.ev.msp.fragments.map.MapFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.permission.PermissionTarget;
import com.draririo.ev.msp.slms.R;

/**
 * Keeps a fragment and a list position together for a fragment callback.
 */
public final class MapFragmentItemHolder implements PermissionTarget {
    public final int position;
    public final MapFragment fragment;

    public MapFragmentItemHolder(MapFragment mapFragment, int position) {
        this.position = position;
        this.fragment = mapFragment;
    }
    // Written from its callers (BasePermissionFragment tells it the answer; MapFragmentActions asks for the camera
    // with position 0, MapUiEventHandler for the location with position 1).
    @Override
    public void onPermissionGranted() {
        if (position == 0) {
            // The camera may be used: open the charger's QR scanner.
            NavHostFragment.findNavController(fragment).navigate(R.id.scanBarCodeFragment, null, null);
        } else {
            // The position may be read: centre the map on the last one and ask for updates.
            fragment.getMapManager().moveCameraToDefaultLocation(fragment.getDefaultLocation());
            fragment.updateLocation(true);
        }
    }

    @Override
    public void onPermissionDenied() {
        if (position == 0) {
            MapFragment.Companion.showCameraNeededDialog(fragment);
        }
    }
}
