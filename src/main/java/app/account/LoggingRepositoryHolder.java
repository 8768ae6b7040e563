/*
 * Keeps a non-null SettingsUpdater together with an SLF4J logger. The logger takes the simple name
 * of ChargingLocationsUseCase, so its lines appear under that name and not under this holder's.
 */
package app.account;

import app.sync.SettingsUpdater;

// Holds the repository and a logger named after ChargingLocationsUseCase.
public final class LoggingRepositoryHolder {

    public final SettingsUpdater repository;
    public final org.slf4j.Logger logger;

    public LoggingRepositoryHolder(SettingsUpdater repository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.logger = org.slf4j.LoggerFactory.getLogger(ChargingLocationsUseCase.class.getSimpleName());
    }

}
