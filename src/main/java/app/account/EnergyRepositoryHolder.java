/*
 * Holds a PaymentMeansRepository, checked non-null at construction. It also holds an SLF4J logger
 * named with the class's simple name, EnergyRepositoryHolder.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import app.repository.PaymentMeansRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EnergyRepositoryHolder {
    public final Logger logger;
    public final PaymentMeansRepository repository;

    public EnergyRepositoryHolder(PaymentMeansRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.logger = LoggerFactory.getLogger(EnergyRepositoryHolder.class.getSimpleName());
    }
}
