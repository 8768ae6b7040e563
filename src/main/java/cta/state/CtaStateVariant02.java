/*
 * Stateless CtaState marker; Object's identity equals applies, so reuse INSTANCE.
 */
package cta.state;

public final class CtaStateVariant02 extends CtaState {

    public static final CtaStateVariant02 INSTANCE = new CtaStateVariant02();

}
