/*
 * Holds an AccountApi client and three mapper collaborators in public final fields. The
 * constructor null-checks all four in parameter order, so the first null is the one reported by
 * name, and only then assigns the fields.
 */
package app.flows;

import api.service.AccountApi;
import app.mapper.PaymentMeanModelMapper;
import app.mapper.PaymentMeanRegistrationModelMapper;
import payment.FiservSecureInfosRequestModelMapper;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMeanRepository {
    public final AccountApi accountApi;
    public final PaymentMeanRegistrationModelMapper paymentMeanRegistrationModelMapper;
    public final PaymentMeanModelMapper paymentMeanModelMapper;
    /**
     * The only collaborator from the payment package; the others come from app.mapper, with the
     * client from api.service.
     */
    public final FiservSecureInfosRequestModelMapper fiservSecureInfosRequestModelMapper;

    public PaymentMeanRepository(AccountApi accountApi, PaymentMeanRegistrationModelMapper paymentMeanRegistrationModelMapper, PaymentMeanModelMapper paymentMeanModelMapper, FiservSecureInfosRequestModelMapper fiservSecureInfosRequestModelMapper) {
        Intrinsics.checkNotNullParameter(accountApi, "accountApi");
        Intrinsics.checkNotNullParameter(paymentMeanRegistrationModelMapper, "paymentMeanRegistrationModelMapper");
        Intrinsics.checkNotNullParameter(paymentMeanModelMapper, "paymentMeanModelMapper");
        Intrinsics.checkNotNullParameter(fiservSecureInfosRequestModelMapper, "fiservSecureInfosRequestModelMapper");
        this.accountApi = accountApi;
        this.paymentMeanRegistrationModelMapper = paymentMeanRegistrationModelMapper;
        this.paymentMeanModelMapper = paymentMeanModelMapper;
        this.fiservSecureInfosRequestModelMapper = fiservSecureInfosRequestModelMapper;
    }
}
