/*
 * Holds one AccountDataHolder. A null argument is rejected by Kotlin's parameter check, which
 * throws before the field is set.
 */
package app.account;

import app.sync.AccountDataHolder;
import kotlin.jvm.internal.Intrinsics;

public final class StatusRepositoryHolder {

    public final AccountDataHolder repository;


    public StatusRepositoryHolder(AccountDataHolder repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }


}
