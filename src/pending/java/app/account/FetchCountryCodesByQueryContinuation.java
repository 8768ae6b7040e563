/*
 * Continuation for CountryCodeUseCase.fetchCountryCodesByQuery; temp and savedString can carry
 * values across a suspension, since the re-entered call gets a null query.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCountryCodesByQueryContinuation extends ContinuationImpl {
    public int label;
    public CountryCodeUseCase temp;
    public String savedString;
    public Object result;
    public final CountryCodeUseCase owner;

    public FetchCountryCodesByQueryContinuation(CountryCodeUseCase countryCodeUseCase, Continuation continuation) {
        super(continuation);
        this.owner = countryCodeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label and stores the resumed value before calling the method again.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchCountryCodesByQuery(null, this);
    }
}
