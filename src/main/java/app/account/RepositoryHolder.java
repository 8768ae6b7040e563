/*
 * Holds the payment means repository given at construction in a final field, rejecting null
 * through Kotlin's parameter check.
 */
package app.account;

import app.repository.PaymentMeansRepository;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryHolder {
    public final PaymentMeansRepository repository;

    public RepositoryHolder(PaymentMeansRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
