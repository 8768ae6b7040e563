/*
 * Gathers a ReferenceApi with four mapper collaborators and its own SLF4J logger into final
 * fields. The constructor null-checks the five arguments in order, assigns them, and creates the
 * logger last, so every field is set once construction returns.
 */
package app.flows;

import api.service.ReferenceApi;
import app.mapper.AccountTypeMapper2;
import app.mapper.ConnectorTypeMapper;
import app.mapper.NetworkState;
import app.mapper.PaymentModelMappers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingConnectorRepository {
    public final ReferenceApi api;
    public final ConnectorTypeMapper connectorTypeMapper;
    public final AccountTypeMapper2 accountTypeMapper;
    /**
     * Typed NetworkState but named reservationModelMapper; the name follows the constructor
     * parameter, not the type.
     */
    public final NetworkState reservationModelMapper;
    public final PaymentModelMappers platformConfigResponseModelMapper;
    public final Logger logger;

    public ChargingConnectorRepository(ReferenceApi api, ConnectorTypeMapper connectorTypeMapper, AccountTypeMapper2 accountTypeMapper, NetworkState reservationModelMapper, PaymentModelMappers platformConfigResponseModelMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(connectorTypeMapper, "connectorTypeMapper");
        Intrinsics.checkNotNullParameter(accountTypeMapper, "accountTypeMapper");
        Intrinsics.checkNotNullParameter(reservationModelMapper, "reservationModelMapper");
        Intrinsics.checkNotNullParameter(platformConfigResponseModelMapper, "platformConfigResponseModelMapper");
        this.api = api;
        this.connectorTypeMapper = connectorTypeMapper;
        this.accountTypeMapper = accountTypeMapper;
        this.reservationModelMapper = reservationModelMapper;
        this.platformConfigResponseModelMapper = platformConfigResponseModelMapper;
        // Created here rather than passed in, so it is the one field callers do not supply; its
        // name is the simple class name, "ChargingConnectorRepository".
        this.logger = LoggerFactory.getLogger(ChargingConnectorRepository.class.getSimpleName());
    }
}
