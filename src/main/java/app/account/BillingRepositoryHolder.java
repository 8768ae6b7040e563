/*
 * Wraps a LocationsRepository in a public final field; a null argument fails Kotlin's parameter
 * check in the constructor before assignment.
 */
package app.account;

import app.sync.LocationsRepository;
import kotlin.jvm.internal.Intrinsics;

public final class BillingRepositoryHolder {
    public final LocationsRepository repository;

    public BillingRepositoryHolder(LocationsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
