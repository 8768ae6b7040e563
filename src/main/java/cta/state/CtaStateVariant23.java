/*
 * CtaState with no data, published as a single INSTANCE for reuse.
 */
package cta.state;

public final class CtaStateVariant23 extends CtaState {

    public static final CtaStateVariant23 INSTANCE = new CtaStateVariant23();

}
