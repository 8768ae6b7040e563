/*
 * Builds a domain RegistrationCard from the API RegistrationCardModel. It copies the payment
 * redirect URL and converts the payment status and order status with static methods of the two
 * injected mapper types, whose fields serve only as non-null guards.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.api.models.OrderStatusModel;
import com.draririo.ev.msp.api.models.RegistrationCardModel;
import com.draririo.ev.msp.api.models.preauth.PreAuthPaymentStatusModel;
import com.draririo.ev.msp.domain.models.RegistrationCard;

import com.draririo.ev.msp.domain.models.OrderStatus;
import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus;
import app.mapper.preauth.PreAuthStatusMapper;

public final class ErrorMapper {
    public final PreAuthStatusMapper preAuthStatusMapper;
    public final OrderStatusMapper orderStatusMapper;

    public ErrorMapper(PreAuthStatusMapper preAuthStatusModelMapper, OrderStatusMapper orderStatusModelMapper) {
        Intrinsics.checkNotNullParameter(preAuthStatusModelMapper, "preAuthStatusModelMapper");
        Intrinsics.checkNotNullParameter(orderStatusModelMapper, "orderStatusModelMapper");
        preAuthStatusMapper = preAuthStatusModelMapper;
        orderStatusMapper = orderStatusModelMapper;
    }

    public final RegistrationCard toRegistrationCard(RegistrationCardModel type) {
        Intrinsics.checkNotNullParameter(type, "type");
        String paymentRedirectUrl = type.getPaymentRedirectUrl();
        PreAuthPaymentStatusModel paymentStatus = type.getPaymentStatus();
        // Stays null when the model has no payment status, so the card's payment status is then
        // null too.
        PreAuthPaymentStatus paymentStatusDomain = null;
        if (paymentStatus != null) {
            // getClass throws NullPointerException if the field is null; the conversion itself is
            // a static call.
            preAuthStatusMapper.getClass();
            paymentStatusDomain = PreAuthStatusMapper.toPaymentStatus(paymentStatus);
        }
        OrderStatusModel status = type.getStatus();
        orderStatusMapper.getClass();
        // Unlike the payment status, the order status is passed on for conversion even when it is
        // null.
        OrderStatus orderStatus = OrderStatusMapper.toDomain((status));
        return new RegistrationCard(paymentRedirectUrl, paymentStatusDomain, orderStatus);
    }
}
