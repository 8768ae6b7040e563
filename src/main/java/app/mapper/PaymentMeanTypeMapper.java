/*
 * Converts an API payment mean type into its domain counterpart through a static switch, returning
 * null instead of throwing.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.PaymentMeanTypeModel;
import com.draririo.ev.msp.domain.models.PaymentMeanType;

public final class PaymentMeanTypeMapper {
    public static PaymentMeanType toPaymentMeanType(PaymentMeanTypeModel paymentMeanTypeModel) {
        PaymentMeanType paymentMeanType;
        // A null input short-circuits to null before the switch, which would otherwise throw
        // NullPointerException.
        if (paymentMeanTypeModel == null) {
            paymentMeanType = null;
        } else {
            switch (paymentMeanTypeModel) {
                case CARD:
                    paymentMeanType = PaymentMeanType.CARD;
                    break;
                case GB:
                    paymentMeanType = PaymentMeanType.GB;
                    break;
                case SEPA:
                    paymentMeanType = PaymentMeanType.SEPA;
                    break;
                // Unlisted constants also give null, so null covers both absent and unknown input.
                default:
                    paymentMeanType = null;
            }
        }

        return paymentMeanType;
    }
}
