/*
 * One shared, field-free CtaState value; equals and hashCode are Object's.
 */
package cta.state;

public final class CtaStateVariant12 extends CtaState {

    public static final CtaStateVariant12 INSTANCE = new CtaStateVariant12();

}
