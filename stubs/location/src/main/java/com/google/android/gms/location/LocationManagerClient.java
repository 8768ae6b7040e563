// A stand-in for Play services' fused location client (not the real one, which needs the device's Play services): the
// calls the app makes (location updates to a LocationCallback, their removal, the last known location) hand on to
// Android's LocationManager and its providers; the other calls of the interface are not offered.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

final class LocationManagerClient implements FusedLocationProviderClient {
    private static final Map<LocationCallback, LocationListener> LISTENERS = new ConcurrentHashMap<>();
    private final LocationManager manager;

    LocationManagerClient(Context context) {
        this.manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device's providers that report positions (the passive one only repeats the others). */
    private List<String> providers() {
        List<String> providers = new ArrayList<>(manager.getAllProviders());
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // Each fix comes as its own one-location result, where Play services can batch several
        // when the request allows delayed delivery.
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        try {
            for (String provider : providers()) {
                // Only the interval and minimum distance are passed on, each provider reporting on
                // its own, and a null looper means the main looper, where Play services also
                // follows the request's priority and minimum update interval, fuses the providers
                // into one stream, and uses the calling thread's looper for null.
                manager.requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(),
                        listener, looper != null ? looper : Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            manager.removeUpdates(listener);
            return Tasks.forException(e);
        }
        LocationListener previous = LISTENERS.put(callback, listener);
        if (previous != null) manager.removeUpdates(previous);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = LISTENERS.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Location> getLastLocation() {
        Location newest = null;
        try {
            for (String provider : providers()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(newest);
    }

    private static <T> T notOffered() {
        // These calls throw here, where Play services' client serves them.
        throw new UnsupportedOperationException("not offered by the location stand-in");
    }

    @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { return notOffered(); }
    @Override public Task<Location> getLastLocation(LastLocationRequest request) { return notOffered(); }
    @Override public Task<Location> getCurrentLocation(int priority, CancellationToken token) { return notOffered(); }
    @Override public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) { return notOffered(); }
    @Override public Task<LocationAvailability> getLocationAvailability() { return notOffered(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, com.google.android.gms.location.LocationListener listener) { return notOffered(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, com.google.android.gms.location.LocationListener listener, Looper looper) { return notOffered(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) { return notOffered(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) { return notOffered(); }
    @Override public Task<Void> removeLocationUpdates(com.google.android.gms.location.LocationListener listener) { return notOffered(); }
    @Override public Task<Void> removeLocationUpdates(PendingIntent intent) { return notOffered(); }
    @Override public Task<Void> flushLocations() { return notOffered(); }
    @Override public Task<Void> setMockMode(boolean mockMode) { return notOffered(); }
    @Override public Task<Void> setMockLocation(Location location) { return notOffered(); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) { return notOffered(); }
    @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) { return notOffered(); }
    @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) { return notOffered(); }
}
