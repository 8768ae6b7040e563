/*
 * Holds one ConfigRepository, rejecting null at construction, and exposes it through a public
 * final field with no behaviour of its own.
 */
package app.sync;

import app.flows.ConfigRepository;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteDataSourceHolder {
    public final ConfigRepository remoteDataSource;

    public RemoteDataSourceHolder(ConfigRepository remoteDataSource) {
        super();
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        this.remoteDataSource = remoteDataSource;
    }

}
