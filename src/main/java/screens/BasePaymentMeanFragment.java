// Written from its caller (com/draririo/ev/msp/fragments/PaymentBacsPageFragment): the first commit's other name of the SEPA/BACS
// subscription pages' base, whose onProductSelected the BACS page overrides under its compiled name X0.
package screens;

import app.domain.PaymentObject;
import app.ui3.PaymentMeanSubscriptionSelectionFragment2;

/**
 * Sends every product selection from the subscription-selection fragment it extends to the
 * abstract X0, so subclasses handle a chosen PaymentObject there; onProductSelected is final and
 * cannot be overridden further down.
 */
public abstract class BasePaymentMeanFragment extends PaymentMeanSubscriptionSelectionFragment2 {
    public abstract void X0(PaymentObject paymentObject);

    @Override
    public final void onProductSelected(PaymentObject paymentObject) {
        X0(paymentObject);
    }
}
