/*
 * Assembles a domain placed order from its API model by delegating each part to an injected
 * mapper. The order is required and mapped first; card registration and execution details are
 * optional and become null when absent. A null model or a missing order raises
 * NullPointerException.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.OrderModel;
import com.draririo.ev.msp.api.models.PlacedOrderModel;
import com.draririo.ev.msp.api.models.RegistrationCardModel;
import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationInfoModel;
import com.draririo.ev.msp.domain.models.RegistrationCard;

import app.domain.Order;
import app.domain.PlacedOrder;
import app.emsp.model.BankCardRegistrationInfo;
import mapping.BankCardRegistrationInfoMapper;
import kotlin.jvm.internal.Intrinsics;

public final class PlacedOrderMapper {
    public final OrderMapper orderMapper;
    public final BankCardRegistrationInfoMapper bankCardRegistrationInfoMapper;
    /**
     * Typed ErrorMapper, but used here only for its toRegistrationCard conversion of execution
     * details.
     */
    public final ErrorMapper registrationCardMapper;

    /**
     * Each constructor argument is null-checked before any field is set.
     */
    public PlacedOrderMapper(OrderMapper orderModel, BankCardRegistrationInfoMapper bankCardRegistrationInfoModel, ErrorMapper registrationCardModelMapper) {
        Intrinsics.checkNotNullParameter(orderModel, "orderModel");
        Intrinsics.checkNotNullParameter(bankCardRegistrationInfoModel, "bankCardRegistrationInfoModel");
        Intrinsics.checkNotNullParameter(registrationCardModelMapper, "registrationCardModelMapper");
        this.orderMapper = orderModel;
        this.bankCardRegistrationInfoMapper = bankCardRegistrationInfoModel;
        this.registrationCardMapper = registrationCardModelMapper;
    }

    public final PlacedOrder toPlacedOrder(PlacedOrderModel type) {
        Intrinsics.checkNotNullParameter(type, "type");

        OrderModel orderModel = type.getOrder();
        // Checked before anything else is mapped, so a missing order fails without touching the
        // other mappers.
        if (orderModel != null) {
            Order order = orderMapper.mapOrder(orderModel);

            BankCardRegistrationInfoModel cardRegistration = type.getCardRegistration();

            BankCardRegistrationInfo bankCardRegistrationInfo;
            // An absent card registration yields null in the result rather than an empty object.
            if (cardRegistration != null) {

                bankCardRegistrationInfo = this.bankCardRegistrationInfoMapper.toDomainModel(cardRegistration);
            } else {
                bankCardRegistrationInfo = null;
            }

            RegistrationCardModel executionDetails = type.getExecutionDetails();
            RegistrationCard registrationCard = null;
            // Execution details are likewise optional; without them the registration card stays
            // null.
            if (executionDetails != null) {
                registrationCard = this.registrationCardMapper.toRegistrationCard(executionDetails);
            }

            return new PlacedOrder(order, bankCardRegistrationInfo, registrationCard);

        } else {
            throw new NullPointerException("Order should not be null");
        }
    }
}
