/*
 * Empty CtaState marker shared through INSTANCE; default identity equality.
 */
package cta.state;

public final class CtaStateVariant22 extends CtaState {

    public static final CtaStateVariant22 INSTANCE = new CtaStateVariant22();

}
