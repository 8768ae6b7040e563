package app.fragments;

import com.draririo.ev.msp.fragments.map.MapFragment;

import callbacks.FragmentCallback;

/**
 * Keeps a fragment and a list position together for a fragment callback.
 */
public final class MapFragmentItemHolder implements FragmentCallback {
    public final int position;
    public final MapFragment fragment;

    public MapFragmentItemHolder(MapFragment mapFragment, int position) {
        this.position = position;
        this.fragment = mapFragment;
    }
}
