/*
 * Continuation for CountryCodeUseCase.fetchCountryCodes; it stores the resumed value, and temp can
 * hold the use case across a suspension.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCountryCodesContinuation extends ContinuationImpl {
    public CountryCodeUseCase temp;
    public Object result;
    public int label;
    public final CountryCodeUseCase owner;

    public FetchCountryCodesContinuation(CountryCodeUseCase countryCodeUseCase, Continuation continuation) {
        super(continuation);
        this.owner = countryCodeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before re-entering the method with this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchCountryCodes(this);
    }
}
