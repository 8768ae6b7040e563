/*
 * Data-free CtaState singleton instance, relying on Object's identity equals.
 */
package cta.state;

public final class CtaStateVariant15 extends CtaState {

    public static final CtaStateVariant15 INSTANCE = new CtaStateVariant15();

}
