/*
 * Holds a CardPaymentApi together with a BankCardTokenStringMapper in final fields. Both
 * constructor arguments are null-checked, api first, so a call with both null reports "api".
 */
package app.flows;

import api.service.CardPaymentApi;
import mapping.BankCardTokenStringMapper;
import kotlin.jvm.internal.Intrinsics;

public final class BankCardTokenRepository {
    public final CardPaymentApi api;
    public final BankCardTokenStringMapper bankCardTokenModelMapper;

    public BankCardTokenRepository(CardPaymentApi api, BankCardTokenStringMapper bankCardTokenModelMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(bankCardTokenModelMapper, "bankCardTokenModelMapper");
        this.api = api;
        this.bankCardTokenModelMapper = bankCardTokenModelMapper;
    }
}
