package app.account;

import app.sync.SettingsUpdater;

// Holds the repository for injection into use cases.
public final class LocationRepositoryHolder {

    public final SettingsUpdater repository;

    /**
     * A null repository fails right away with the parameter's name.
     */
    public LocationRepositoryHolder(SettingsUpdater repository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
