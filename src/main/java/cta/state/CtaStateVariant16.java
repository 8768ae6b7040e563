/*
 * Stateless CtaState exposed as INSTANCE; with no equals override, comparison is by reference.
 */
package cta.state;

public final class CtaStateVariant16 extends CtaState {

    public static final CtaStateVariant16 INSTANCE = new CtaStateVariant16();

}
