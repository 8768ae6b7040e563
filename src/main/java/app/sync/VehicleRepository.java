/*
 * Keeps a PlaceSearchRepository as remote source, rejecting null in the constructor; it has no
 * other members.
 */
package app.sync;

import app.flows.PlaceSearchRepository;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleRepository {
    public final PlaceSearchRepository remoteSource;

    public VehicleRepository(PlaceSearchRepository remoteSource) {
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        this.remoteSource = remoteSource;
    }
}
