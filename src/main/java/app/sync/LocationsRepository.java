/*
 * Holds an AppUpdateRepository as remote source, rejecting null, plus a slf4j logger named after
 * the simple class name LocationsRepository.
 */
package app.sync;

import app.flows.AppUpdateRepository;
import kotlin.jvm.internal.Intrinsics;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LocationsRepository {
    public final Logger logger;
    public final AppUpdateRepository remoteSource;

    public LocationsRepository(AppUpdateRepository remoteSource) {
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        this.remoteSource = remoteSource;
        this.logger = LoggerFactory.getLogger(LocationsRepository.class.getSimpleName());
    }
}
