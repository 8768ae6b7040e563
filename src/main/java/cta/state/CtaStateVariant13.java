/*
 * Empty CtaState held in INSTANCE; instances match only by reference.
 */
package cta.state;

public final class CtaStateVariant13 extends CtaState {

    public static final CtaStateVariant13 INSTANCE = new CtaStateVariant13();

}
