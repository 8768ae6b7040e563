package app.main;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.fragment.HostActivity;
import app.fragment.ViewLifecycleOwner;
import app.settings.help.FunctionObserver;
import app.ui.adapters.KoinResolver;
import app.ui3.FragmentEventHandler;
import app.util.ResultKt;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class LocationTracker implements LifecycleObserver, KoinComponent {
    public final Context context;
    public final ProviderStateReceiver providerChangedReceiver;
    public final LocationRequest locationRequest;
    public LocationResultCallback locationCallback;
    public FusedLocationProviderClient fusedClient;

    /**
     * Builds the location request, creates the callback and client, observes provider state for
     * the lifecycle owner and registers itself to receive its lifecycle events.
     */
    public LocationTracker(HostActivity activity, LocationUpdateListener locationManager, ViewLifecycleOwner lifecycleOwner, ProviderChangeListener locationProviderChangedListener) {
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(locationProviderChangedListener, "locationProviderChangedListener");
        this.context = activity;
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, null, 10));
        // Interval 20 s, fastest interval 5 s, priority 100 (high accuracy).
        LocationRequest locationRequest = new LocationRequest();
        this.locationRequest = locationRequest;
        LocationRequest.b(20000L);
        this.locationRequest.x = 20000L;
        if (!this.locationRequest.z) {
            // Until a fastest interval is set explicitly it defaults to a sixth of the interval,
            // 20000 / 6 = 3333 ms; it is then overridden with 5000 ms below.
            this.locationRequest.y = (long) (20000L / 6.0d);
        }
        LocationRequest locationRequest2 = this.locationRequest;
        if (locationRequest2 != null) {
            LocationRequest.b(5000L);
            // Marks the fastest interval as explicitly set, so later interval changes keep it at 5
            // s.
            locationRequest2.z = true;
            locationRequest2.y = 5000L;
            LocationRequest locationRequest3 = this.locationRequest;
            if (locationRequest3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationRequest");
                throw null;
            }
            locationRequest3.a(100);
            // A callback is created only once; reusing it lets stopLocationUpdates remove the same
            // one that was registered.
            if (this.locationCallback == null) {
                this.locationCallback = new LocationResultCallback(locationManager);
            }
            this.fusedClient = new FusedLocationProviderClient((Context) activity);
            ((ProviderStateReceiver) lazy.getValue()).getClass();
            ((ProviderStateReceiver) lazy.getValue()).providerState.observe(lifecycleOwner, new FunctionObserver(3, new FragmentEventHandler(19, locationProviderChangedListener)));
            this.providerChangedReceiver = (ProviderStateReceiver) lazy.getValue();
            lifecycleOwner.validate();
            lifecycleOwner.lifecycle.addObserver(this);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationRequest");
        throw null;
    }

    /**
     * Registers for periodic updates, then, if fine or coarse permission is granted, also delivers
     * the last known location once.
     */
    public final void startLocationUpdates(HostActivity activity, LocationUpdateListener locationManager) {
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        FusedLocationProviderClient fusedLocationProviderClient = this.fusedClient;
        LocationRequest locationRequest = this.locationRequest;
        if (locationRequest != null) {
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, this.locationCallback, null);
            // The client is replaced after registering, so the ON_DESTROY removal runs on a
            // different client instance than the one the updates were registered on.
            this.fusedClient = new FusedLocationProviderClient(activity);
            // 0 is PERMISSION_GRANTED; the last-location lookup is skipped when neither permission
            // is held.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                return;
            }
            this.fusedClient.getLastLocation().addOnSuccessListener(new com.mapbox.common.location.a_2(6, new FragmentEventHandler(20, locationManager)));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationRequest");
        throw null;
    }

    @Override
    public final Koin getKoin() {
        return ResultKt.koinOf(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void stopLocationUpdates() {
        this.fusedClient.removeLocationUpdates(this.locationCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void subscribeLocationChangeReceiver() {
        this.context.registerReceiver(this.providerChangedReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void unsubscribeLocationChangeReceiver() {
        this.context.unregisterReceiver(this.providerChangedReceiver);
    }
}
