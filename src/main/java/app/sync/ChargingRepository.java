/*
 * Holds a UserProfileRepository as its remote data source and rejects null at construction; it
 * defines no methods.
 */
package app.sync;

import app.flows.UserProfileRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingRepository {
    public final UserProfileRepository remoteDataSource;

    public ChargingRepository(UserProfileRepository remoteDataSource) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        this.remoteDataSource = remoteDataSource;
    }
}
