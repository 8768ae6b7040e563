/*
 * Ties a lifecycle owner to fused-location updates and provider-change broadcasts. The constructor
 * builds a high-accuracy request and wraps the update listener in a LocationResultCallback. It
 * then resolves a ProviderStateReceiver through Koin and relays the receiver's observed provider
 * state to the provider listener. Updates flow only after startLocationUpdates is called; that
 * method re-registers the one callback and also pushes the last known location. Lifecycle events
 * then drive teardown: the receiver is registered on resume and unregistered on pause, and updates
 * are removed on destroy.
 */
package app.main;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import app.ui.adapters.KoinResolver;
import org.koin.core.context.GlobalContext;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class LocationTracker implements LifecycleObserver, KoinComponent {
    public final Context context;
    /**
     * Registered with the context for provider-change broadcasts only between ON_RESUME and
     * ON_PAUSE.
     */
    public final ProviderStateReceiver providerChangedReceiver;
    public final LocationRequest locationRequest;
    /**
     * Created once and reused, so every removeLocationUpdates call passes the same callback that
     * was requested.
     */
    public LocationResultCallback locationCallback;
    public FusedLocationProviderClient fusedClient;

    public LocationTracker(FragmentActivity activity, LocationUpdateListener locationManager, LifecycleOwner lifecycleOwner, ProviderChangeListener locationProviderChangedListener) {
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(locationProviderChangedListener, "locationProviderChangedListener");
        this.context = activity;
        // Although lazy, getValue is called below in the constructor, so the receiver is resolved
        // here, and each later getValue returns that same instance.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, null, 10));
        // Interval 20 s, fastest interval 5 s, priority 100 (high accuracy).
        LocationRequest locationRequest = new LocationRequest.Builder(100, 20000L).setMinUpdateIntervalMillis(5000L).build();
        this.locationRequest = locationRequest;
        LocationRequest locationRequest2 = this.locationRequest;
        if (locationRequest2 != null) {
            if (this.locationCallback == null) {
                this.locationCallback = new LocationResultCallback(locationManager);
            }
            // This first client lets stopLocationUpdates and the removal in startLocationUpdates
            // run even before any updates were requested.
            this.fusedClient = LocationServices.getFusedLocationProviderClient((Context) activity);
            ((ProviderStateReceiver) lazy.getValue()).getClass();
            // FragmentEventHandler kind 19, inlined: a provider-state event goes to the listener.
            ((ProviderStateReceiver) lazy.getValue()).providerState.observe(lifecycleOwner, event -> { if (event != null) locationProviderChangedListener.onProviderStateChanged(event.state); });
            this.providerChangedReceiver = (ProviderStateReceiver) lazy.getValue();
            // The observer is added last, after every field is set. Lifecycle replays events up to
            // the owner's current state, so a resumed owner triggers receiver registration at
            // once.
            lifecycleOwner.getLifecycle().addObserver(this);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationRequest");
        throw null;
    }

    public final void startLocationUpdates(FragmentActivity activity, LocationUpdateListener locationManager) {
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        FusedLocationProviderClient fusedLocationProviderClient = this.fusedClient;
        LocationRequest locationRequest = this.locationRequest;
        if (locationRequest != null) {
            // Any earlier registration of the callback is removed first, so repeated calls leave a
            // single active request.
            fusedLocationProviderClient.removeLocationUpdates(this.locationCallback);
            // The client is replaced before registering, so the ON_DESTROY removal runs on the
            // client instance that the updates were registered on.
            this.fusedClient = LocationServices.getFusedLocationProviderClient(activity);
            this.fusedClient.requestLocationUpdates(locationRequest, this.locationCallback, null);
            // The last-location lookup is skipped when neither permission is held.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // FragmentEventHandler kind 20, inlined: a known last location goes to the listener.
            this.fusedClient.getLastLocation().addOnSuccessListener(location -> { if (location != null) locationManager.onLocationChanged(location); });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationRequest");
        throw null;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void stopLocationUpdates() {
        // Uses whichever client was set last: the one from startLocationUpdates, or the
        // constructor's if start was never called.
        this.fusedClient.removeLocationUpdates(this.locationCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void subscribeLocationChangeReceiver() {
        // Must stay paired with the ON_PAUSE unregister; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        this.context.registerReceiver(this.providerChangedReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void unsubscribeLocationChangeReceiver() {
        this.context.unregisterReceiver(this.providerChangedReceiver);
    }
}
