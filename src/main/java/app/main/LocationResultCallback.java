/*
 * Forwards each non-null location in a fused-location result to the listener, in the order the
 * result lists them. A null result forwards nothing.
 */
package app.main;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCallback extends LocationCallback {
    public final LocationUpdateListener listener;

    public LocationResultCallback(LocationUpdateListener locationUpdateListener) {
        this.listener = locationUpdateListener;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        if (locationResult != null) {
            for (Location location : (List<Location>) locationResult.getLocations()) {
                if (location != null) {
                    // The listener is called once per location, so a batched result of three fixes
                    // produces three onLocationChanged calls.
                    this.listener.onLocationChanged(location);
                }
            }
        }
    }
}
