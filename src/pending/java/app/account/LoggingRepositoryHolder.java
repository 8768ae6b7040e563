package app.account;

import app.sync.SettingsUpdater;

// Holds the repository and a logger named after ChargingLocationsUseCase.
public final class LoggingRepositoryHolder {

    public final SettingsUpdater repository;
    public final xi.b_2 logger;

    public LoggingRepositoryHolder(SettingsUpdater repository) {
        super();
        // A null repository fails right away.
        lb.r_2.l(repository, "repository");
        this.repository = repository;
        // The logger is named after ChargingLocationsUseCase, not after this class.
        this.logger = xi.c_2.c(ChargingLocationsUseCase.class.getSimpleName());
    }

}
