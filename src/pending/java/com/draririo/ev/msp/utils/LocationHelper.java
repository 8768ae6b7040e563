/*
 * Requests periodic location updates for an activity and ties a broadcast receiver for location
 * provider changes to the activity's lifecycle. The constructor tunes one LocationRequest, creates
 * the update callback and a first client, forwards the receiver's providerState changes to the
 * given listener, and registers itself as a lifecycle observer. Resume and pause register and
 * unregister the receiver. refreshLocationUpdates moves the callback onto a new client, and
 * destroy removes it from the current one.
 */
package com.draririo.ev.msp.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.l1_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.location.LocationRequest;

import api.ApiClient;

import callback.LocationUpdateCallback;

import common.KoinDefaults;
import common.LazyFactory;

import component.KoinAware;

import core.KoinInstance;

import inject.InjectionInitializer;

import lazy.LazyValue;

import locationclient.LastLocationCall;
import locationclient.LocationClient;

import locationsupport.AppLocationManager;
import locationsupport.LocationProviderChangedListener;
import locationsupport.LocationProviderReceiver;

import permission.Permissions;

import support.DispatchingListener;

import tasks.TaskResult;
import tasks.TaskRunners;

public final class LocationHelper implements LifecycleObserver , KoinAware {
    /**
     * The activity from the constructor; the resume and pause handlers both use this same context
     * to register and unregister the receiver.
     */
    public final Context context;

    public LocationUpdateCallback locationProvider;

    public final LocationProviderReceiver locationReceiver;

    /**
     * Replaced on every refresh, so stopLocationUpdates removes the callback from whichever client
     * this holds at that moment.
     */
    public LocationClient fusedClient;

    public LocationRequest locationRequest;

    public LocationHelper(FragmentActivity context, AppLocationManager locationManager, l1_2 lifecycleOwner, LocationProviderChangedListener locationProviderChangedListener) {
        this.context = context;

        LazyValue receiverLazy = LazyFactory.create(1, new InjectionInitializer(this,null, 10));

        LocationRequest request = new LocationRequest();
        locationRequest = request;

        LocationRequest.b(20000);
        request.x = 20000;
        // While z is still false, y becomes 20000 / 6.0 ≈ 3333.33, which the cast truncates to
        // 3333; the next block then sets z and overwrites y with 5000.
        if (!request.z) {
            request.y = (long) (20000 / 6.0);
        }

        LocationRequest current = locationRequest;

        LocationRequest.b(5000);
        current.z = true;
        current.y = 5000;

        locationRequest.a(100);

        // Create the location callback if missing, and the location client

        if (locationProvider == null) {
            // The same callback object is passed to every request and removal, which lets a
            // removal on a client find it.
            locationProvider = new LocationUpdateCallback(locationManager);
        }

        // Only a client is created here; updates are first requested in refreshLocationUpdates.
        fusedClient = new LocationClient((Context) context);

        // Injection of the BroadcastReceiver and Observer of the changes of locationProvider

        ((LocationProviderReceiver) receiverLazy.getValue())
                .providerState.observe(lifecycleOwner, new DispatchingListener(27, locationProviderChangedListener));

        // Kept in a field because the resume and pause handlers must register and unregister
        // exactly this receiver instance.
        locationReceiver = (LocationProviderReceiver) receiverLazy.getValue();



        lifecycleOwner.c();
        lifecycleOwner.x.a(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void subscribeLocationChangeReceiver() {
        // The filter limits the receiver to provider-change broadcasts.
        context.registerReceiver(locationReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void unsubscribeLocationChangeReceiver(){
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so this depends on a pause always following a matching resume.
        context.unregisterReceiver(locationReceiver);
    }

    /**
     * Updates are removed from the previous client and requested on the new one, so the removal on
     * destroy targets the client holding the callback.
     */
    public final void refreshLocationUpdates(FragmentActivity context, AppLocationManager locationManager){

        // This must run before the field is reassigned, because afterwards nothing refers to the
        // old client.
        fusedClient.removeLocationUpdates(locationProvider);
        // Get new client
        fusedClient = new LocationClient(context);
        // Request location updates on the current client
        fusedClient.requestLocationUpdates(locationRequest, locationProvider, null);

        // Query the new client once a location permission is granted
        if(Permissions.checkSelf(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || Permissions.checkSelf(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED){

            ApiClient client = fusedClient;


            // The last-location call goes to the newly created client, and its success result is
            // passed to the location manager on the main runner.
            TaskResult task = client.doCall(0, new LastLocationCall());
            DispatchingListener listener = new DispatchingListener(28, locationManager);

            task.addSuccessListener(TaskRunners.MAIN, listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void stopLocationUpdates(){
        // Only the current client is addressed; if refresh was never called, this is the
        // constructor's client, which never had updates requested.
        fusedClient.removeLocationUpdates(locationProvider);
    }


    @Override
    public final KoinInstance getKoin() {
        return KoinDefaults.defaultKoin(this);
    }
}
