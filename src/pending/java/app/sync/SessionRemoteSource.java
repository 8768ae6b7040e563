package app.sync;

import app.flows.PlaceSearchRemoteRepository;
import lb.Intrinsics;
import td.Cache;

/**
 * Cache implementation that holds the remote source given at construction; null is rejected.
 */
public final class SessionRemoteSource
implements Cache {
    public final PlaceSearchRemoteRepository remoteSource;

    public SessionRemoteSource(PlaceSearchRemoteRepository remoteSource) {
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        this.remoteSource = remoteSource;
    }
}
