/*
 * Stateless CtaState; identity equality means comparisons must use the shared INSTANCE.
 */
package cta.state;

public final class CtaStateVariant10 extends CtaState {

    public static final CtaStateVariant10 INSTANCE = new CtaStateVariant10();

}
