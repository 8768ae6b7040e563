// Written from its callers (ProfilePaymentMeanAddFragment and PaymentMeanSubscriptionSelectionFragment implement it; PaymentMeanTypeAdapter's
// rows report the tapped type and its position through ContractActionRunnable kind 1).
package listeners;

import com.draririo.ev.msp.domain.models.PaymentMeanType;

/** Told which payment mean type the user picked in a list, and at which position. */
public interface PaymentMeanSelectionListener {
    /**
     * The position is the tapped row's index in the type list. It comes alongside the type itself,
     * so an implementer has no need to look the row up.
     */
    void onPaymentMeanSelected(PaymentMeanType paymentMeanType, int position);
}
