/*
 * Stateless CtaState; equals and hashCode come from Object unchanged.
 */
package cta.state;

public final class CtaStateVariant24 extends CtaState {

    public static final CtaStateVariant24 INSTANCE = new CtaStateVariant24();

}
