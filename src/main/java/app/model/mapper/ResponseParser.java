// Written from its callers (TermsAcceptanceMapper.toModel and AcceptTermsCall map a domain TermsScope to its API model; DI builds ResponseParser()).
package app.model.mapper;

import com.draririo.ev.msp.api.models.terms.TermsScopeModel;
import com.draririo.ev.msp.domain.models.terms.TermsScope;

public final class ResponseParser {

    public static TermsScopeModel toModel(TermsScope scope) {
        // A null scope throws NullPointerException at the switch, before any case runs.
        switch (scope) {
            case ACCOUNT:
                return TermsScopeModel.ACCOUNT;
            case PAYGO:
                return TermsScopeModel.PAYGO;
            case SERVICE:
                return TermsScopeModel.SERVICE;
            case PAYGO_ANONYMOUS:
                return TermsScopeModel.PAYGO_ANONYMOUS;
            // Only a TermsScope constant without a case above lands here, and it throws instead of
            // returning null.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * A second name for toModel; both return the same constant for the same scope.
     */
    public static TermsScopeModel toTermsScopeModel(TermsScope scope) {
        return toModel(scope);
    }
}
