/*
 * Runs on every touch of the map view, whatever its action: the presenter updates the map state
 * and the search field is cleared through an event.
 */
package app.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.draririo.ev.msp.fragments.map.MapFragment;

import kotlin.jvm.internal.Intrinsics;

import events.ClearSearchField;

public final class MapFragmentTouchListener implements View.OnTouchListener {
    public final MapFragment mapFragment;

    public MapFragmentTouchListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int flag = MapFragment.DEFAULT_VALUE;
        MapFragment fragment = this.mapFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().updateMapState(); fragment.getPresenter().events.setValue(ClearSearchField.INSTANCE);
        // performClick fires for each touch event, moves included; returning false leaves the
        // touch unconsumed, so the view keeps handling it.
        view.performClick();
        return false;
    }
}
