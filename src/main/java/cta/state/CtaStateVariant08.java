/*
 * CtaState marker with no state, reached through its INSTANCE field.
 */
package cta.state;

public final class CtaStateVariant08 extends CtaState {

    public static final CtaStateVariant08 INSTANCE = new CtaStateVariant08();

}
