/*
 * PaymentSource is a field-free CtaState shared through INSTANCE; equality is identity.
 */
package cta.state;

public final class PaymentSource extends CtaState {

    public static final PaymentSource INSTANCE = new PaymentSource();

}
