/*
 * Implements Cache with no methods of its own and holds a PlaceSearchRemoteRepository as remote
 * source, which the constructor requires to be non-null.
 */
package app.sync;

import app.flows.PlaceSearchRemoteRepository;
import app.repository.Cache;
import kotlin.jvm.internal.Intrinsics;

public final class SessionRemoteSource
implements Cache {
    public final PlaceSearchRemoteRepository remoteSource;

    public SessionRemoteSource(PlaceSearchRemoteRepository remoteSource) {
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        this.remoteSource = remoteSource;
    }
}
