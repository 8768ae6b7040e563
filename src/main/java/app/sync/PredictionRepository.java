/*
 * Keeps a BankCardTokenRepository as its remote data source; the constructor throws if it is null,
 * and nothing else is defined.
 */
package app.sync;

import app.flows.BankCardTokenRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PredictionRepository {
    public final BankCardTokenRepository remoteDataSource;

    public PredictionRepository(BankCardTokenRepository remoteDataSource) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        this.remoteDataSource = remoteDataSource;
    }
}
