// A stand-in for Play services' LocationServices (the device's Play services are not on this machine), with only the
// member the app calls: getFusedLocationProviderClient, whose client hands on to Android's own LocationManager.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new LocationManagerClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new LocationManagerClient(context);
    }
}
