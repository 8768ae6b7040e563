// Written from its callers (OrderMapper calls mapPreAuthStatus on it, ErrorMapper calls toPaymentStatus statically; DI builds it with no arguments).
package app.mapper.preauth;

import com.draririo.ev.msp.api.models.preauth.PreAuthPaymentStatusModel;
import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus;

public final class PreAuthStatusMapper {

    /** Each API status maps to the domain status of the same name; one without a match gives UNKNOWN. */
    public static PreAuthPaymentStatus toPaymentStatus(PreAuthPaymentStatusModel model) {
        // Compares constant names; unlike the null-guarded mappers, a null model throws
        // NullPointerException at model.name().
        for (PreAuthPaymentStatus status : PreAuthPaymentStatus.values()) {
            if (status.name().equals(model.name())) {
                return status;
            }
        }
        // Reached when no domain constant shares the model's name, e.g. a status present only in
        // the API enum.
        return PreAuthPaymentStatus.UNKNOWN;
    }

    /**
     * Instance form of toPaymentStatus with identical results, including the failure on null.
     */
    public final PreAuthPaymentStatus mapPreAuthStatus(PreAuthPaymentStatusModel model) {
        return toPaymentStatus(model);
    }
}
