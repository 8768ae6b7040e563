package app.sync;

import app.flows.AppUpdateRepository;
import lb.Intrinsics;

/**
 * Repository over a remote source with its own logger, named after this class.
 */
public final class LocationsRepository {
    public final xi.b_2 logger;
    public final AppUpdateRepository remoteSource;

    public LocationsRepository(AppUpdateRepository remoteSource) {
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        this.remoteSource = remoteSource;
        // The logger tag is the simple class name, so renaming the class changes the log tag.
        this.logger = xi.c_2.c(LocationsRepository.class.getSimpleName());
    }
}
