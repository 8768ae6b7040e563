/*
 * CtaState marker without fields; reuse INSTANCE, since equality is identity.
 */
package cta.state;

public final class CtaStateVariant14 extends CtaState {

    public static final CtaStateVariant14 INSTANCE = new CtaStateVariant14();

}
