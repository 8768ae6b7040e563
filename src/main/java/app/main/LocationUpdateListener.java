/*
 * Receives location fixes from LocationResultCallback and LocationTracker's last-location lookup.
 */
package app.main;

import android.location.Location;

public interface LocationUpdateListener {
    void onLocationAvailable(Location location);

    void onLocationChanged(Location location);
}
