package app.mapper;

import com.draririo.ev.msp.api.models.OrderStatusModel;
import com.draririo.ev.msp.api.models.RegistrationCardModel;
import com.draririo.ev.msp.api.models.preauth.PreAuthPaymentStatusModel;
import com.draririo.ev.msp.domain.models.RegistrationCard;

import app.domain.OrderStatus;
import payment.PaymentStatus;
import preauth.EventEmitter;

public final class ErrorMapper {
    public final EventEmitter preAuthStatusMapper;
    public final OrderStatusMapper orderStatusMapper;

    public ErrorMapper(EventEmitter preAuthStatusModelMapper, OrderStatusMapper orderStatusModelMapper) {
        lb.r_2.l(preAuthStatusModelMapper, "preAuthStatusModelMapper");
        lb.r_2.l(orderStatusModelMapper, "orderStatusModelMapper");
        preAuthStatusMapper = preAuthStatusModelMapper;
        orderStatusMapper = orderStatusModelMapper;
    }

    public final RegistrationCard toRegistrationCard(RegistrationCardModel type) {
        lb.r_2.l(type, "type");
        String paymentRedirectUrl = type.getPaymentRedirectUrl();
        PreAuthPaymentStatusModel paymentStatus = type.getPaymentStatus();
        // Stays null when the model has no payment status.
        PaymentStatus paymentStatusDomain = null;
        if (paymentStatus != null) {
            // The getClass() calls only throw NullPointerException when a mapper field is null.
            // Both conversions are static calls.
            preAuthStatusMapper.getClass();
            paymentStatusDomain = EventEmitter.toPaymentStatus(paymentStatus);
        }
        OrderStatusModel status = type.getStatus();
        orderStatusMapper.getClass();
        // status is passed on even when null.
        OrderStatus orderStatus = OrderStatusMapper.toDomain((status));
        return new RegistrationCard(paymentRedirectUrl, paymentStatusDomain, orderStatus);
    }
}
