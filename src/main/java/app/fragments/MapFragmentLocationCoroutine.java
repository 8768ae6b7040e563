/*
 * Coroutine body that compares a boolean passed in with the presenter's mapReady flag and posts
 * one event only when they differ. A change to true hides the no-network view, and a change to
 * false shows it with copies of the locations. mapReady is then overwritten, so repeated calls
 * with the same value post nothing. invoke() runs the body straight through, since it never
 * suspends.
 */
package app.fragments;

import app.main.SingleLiveEvent;

import kotlin.Unit;

import com.draririo.ev.msp.domain.models.Location;
import com.draririo.ev.msp.fragments.map.MapFragment;

import java.util.ArrayList;

import app.ui.event.HideNotNetworkViewState;
import app.ui.event.ShowNotNetworkView;

import app.viewmodel.ChargingMapViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class MapFragmentLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final MapFragment fragment;

    public MapFragmentLocationCoroutine(MapFragment mapFragment, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.fragment = mapFragment;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapFragmentLocationCoroutine(this.fragment, this.enabled, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // create() builds a fresh instance for the new continuation; invoke ignores
        // invokeSuspend's result and always returns Unit.
        MapFragmentLocationCoroutine coroutine = (MapFragmentLocationCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinedSuspeded = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChargingMapViewModel mapViewModel = this.fragment.getPresenter();
        SingleLiveEvent events = mapViewModel.events;
        boolean isEnabled = this.enabled;
        if (isEnabled && mapViewModel.mapReady != isEnabled) {
            events.setValue(new HideNotNetworkViewState(mapViewModel.locations));
        } else if (!isEnabled && mapViewModel.mapReady != isEnabled) {
            Iterable locations = (Iterable) mapViewModel.locations;
            // collectionSizeOrDefault gives the size when locations is a Collection and 10
            // otherwise, used only as the initial capacity.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
            for (Location location : (Iterable<Location>) locations) {
                // Each location is copied with "?" and the other fixed arguments shown; the copies
                // go into the event, while mapViewModel.locations itself is left unchanged.
                list.add(Location.copy(location, "?", null, 0, null, 1047551));
            }
            events.setValue(new ShowNotNetworkView(list));
        }
        // Set on every call; e.g. starting from false, calls with true, true, false post a hide
        // event, then nothing, then a show event.
        mapViewModel.mapReady = isEnabled;
        return Unit.INSTANCE;
    }
}
