package app.account;

import kotlin.jvm.internal.Intrinsics;
import td.PaymentMeansRepository;
import xi.b_2;
import xi.c_2;

/**
 * Holds the payment means repository and a logger tagged with this class's simple name.
 */
public final class EnergyRepositoryHolder {
    public final b_2 logger;
    public final PaymentMeansRepository repository;

    public EnergyRepositoryHolder(PaymentMeansRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.logger = c_2.c(EnergyRepositoryHolder.class.getSimpleName());
    }
}
