/*
 * Collects the order and account API clients with fourteen further collaborators and exposes them
 * through OrderRepositoryContract. The constructor is its only code: sixteen null checks in
 * parameter order, then sixteen assignments. Field references are public and final, so they stay
 * fixed after construction and any failure happens before an instance exists.
 */
package app.flows;

import api.service.AccountApi;
import api.service.OrderApi;
import app.mapper.ActivationDataMapper;
import app.mapper.ChargeTransactionMapper;
import app.mapper.EngineMetrics;
import app.mapper.ErrorMapper;
import app.mapper.OrderMapper;
import app.mapper.PlacedOrderMapper;
import app.mapper.ProductOrderMapper;
import app.mapper.ServiceProductOrderMapper;
import app.mapper.TransactionMapper;
import app.mapper.TransactionMapper2;
import app.mapper.UpdateOrderModelMapper;
import domain.OrderRepositoryContract;
import mapping.BankCardRegistrationInfoMapper;
import mapping.CardInformationMapper;
import preauth.EventSource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Satisfies OrderRepositoryContract; callers holding the contract get these sixteen final
 * references, set once in the constructor.
 */
public final class OrderRepository implements OrderRepositoryContract {
    public final OrderApi api;
    /**
     * The same AccountApi type that AccountRepository holds, so this repository reaches both the
     * order client and the account client.
     */
    public final AccountApi accountApi;
    public final ServiceProductOrderMapper productOrderServiceProductModelMapper;
    public final ProductOrderMapper productOrderPayAsYouModelMapper;
    public final PlacedOrderMapper placedOrderModelMapper;
    public final BankCardRegistrationInfoMapper bankCardRegistrationInfoModelMapper;
    public final TransactionMapper purchaseTransactionModelMapper;
    public final TransactionMapper2 reservationModelMapper;
    public final ErrorMapper registrationCardModelMapper;
    /**
     * Typed EventSource from the preauth package, stored under the name preAuthResponseModelMapper
     * given by its constructor parameter.
     */
    public final EventSource preAuthResponseModelMapper;
    public final OrderMapper orderModelMapper;
    public final ActivationDataMapper activationDataModelMapper;
    public final CardInformationMapper cardInformationModelMapper;
    /**
     * An EngineMetrics instance, named voucherCheckModelMapper after its constructor parameter.
     */
    public final EngineMetrics voucherCheckModelMapper;
    public final UpdateOrderModelMapper updateOrderModelMapper;
    public final ChargeTransactionMapper transactionHistoryModelMapper;

    /**
     * The OrderMapper arrives as orderModel but is stored as orderModelMapper; every other
     * parameter keeps its field's name.
     */
    public OrderRepository(OrderApi api, AccountApi accountApi, ServiceProductOrderMapper productOrderServiceProductModelMapper, ProductOrderMapper productOrderPayAsYouModelMapper, PlacedOrderMapper placedOrderModelMapper, BankCardRegistrationInfoMapper bankCardRegistrationInfoModelMapper, TransactionMapper purchaseTransactionModelMapper, TransactionMapper2 reservationModelMapper, ErrorMapper registrationCardModelMapper, EventSource preAuthResponseModelMapper, OrderMapper orderModel, ActivationDataMapper activationDataModelMapper, CardInformationMapper cardInformationModelMapper, EngineMetrics voucherCheckModelMapper, UpdateOrderModelMapper updateOrderModelMapper, ChargeTransactionMapper transactionHistoryModelMapper) {
        // The first null argument in parameter order is the one reported; with accountApi and
        // orderModel both null, the message names "accountApi" and the orderModel check never
        // runs.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(accountApi, "accountApi");
        Intrinsics.checkNotNullParameter(productOrderServiceProductModelMapper, "productOrderServiceProductModelMapper");
        Intrinsics.checkNotNullParameter(productOrderPayAsYouModelMapper, "productOrderPayAsYouModelMapper");
        Intrinsics.checkNotNullParameter(placedOrderModelMapper, "placedOrderModelMapper");
        Intrinsics.checkNotNullParameter(bankCardRegistrationInfoModelMapper, "bankCardRegistrationInfoModelMapper");
        Intrinsics.checkNotNullParameter(purchaseTransactionModelMapper, "purchaseTransactionModelMapper");
        Intrinsics.checkNotNullParameter(reservationModelMapper, "reservationModelMapper");
        Intrinsics.checkNotNullParameter(registrationCardModelMapper, "registrationCardModelMapper");
        Intrinsics.checkNotNullParameter(preAuthResponseModelMapper, "preAuthResponseModelMapper");
        // The message uses the parameter name orderModel, not the field name, so search for that
        // when matching an error.
        Intrinsics.checkNotNullParameter(orderModel, "orderModel");
        Intrinsics.checkNotNullParameter(activationDataModelMapper, "activationDataModelMapper");
        Intrinsics.checkNotNullParameter(cardInformationModelMapper, "cardInformationModelMapper");
        Intrinsics.checkNotNullParameter(voucherCheckModelMapper, "voucherCheckModelMapper");
        Intrinsics.checkNotNullParameter(updateOrderModelMapper, "updateOrderModelMapper");
        Intrinsics.checkNotNullParameter(transactionHistoryModelMapper, "transactionHistoryModelMapper");
        // Stores begin only after every check passes, so a failed construction leaves no
        // half-assigned instance reachable.
        this.api = api;
        this.accountApi = accountApi;
        this.productOrderServiceProductModelMapper = productOrderServiceProductModelMapper;
        this.productOrderPayAsYouModelMapper = productOrderPayAsYouModelMapper;
        this.placedOrderModelMapper = placedOrderModelMapper;
        this.bankCardRegistrationInfoModelMapper = bankCardRegistrationInfoModelMapper;
        this.purchaseTransactionModelMapper = purchaseTransactionModelMapper;
        this.reservationModelMapper = reservationModelMapper;
        this.registrationCardModelMapper = registrationCardModelMapper;
        this.preAuthResponseModelMapper = preAuthResponseModelMapper;
        this.orderModelMapper = orderModel;
        this.activationDataModelMapper = activationDataModelMapper;
        this.cardInformationModelMapper = cardInformationModelMapper;
        this.voucherCheckModelMapper = voucherCheckModelMapper;
        this.updateOrderModelMapper = updateOrderModelMapper;
        this.transactionHistoryModelMapper = transactionHistoryModelMapper;
    }
}
