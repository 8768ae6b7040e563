/*
 * Saves the suspended state of PaymentMeansUseCase.observePaymentMeansByType, including the owner
 * and account type kept across suspension, and re-enters that method with itself when resumed.
 */
package app.account;

import com.draririo.ev.msp.domain.models.account.AccountType;
import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class AccountTypeContinuation extends ContinuationImpl {

    public int state;

    public PaymentMeansUseCase owner;

    public AccountType accountType;

    public Object result;

    public final PaymentMeansUseCase useCase;

    public AccountTypeContinuation(PaymentMeansUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit while keeping the low bits, so state 1 becomes -2147483647; doing it
        // twice changes nothing.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.observePaymentMeansByType(null, this);
    }

}
