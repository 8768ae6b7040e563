/*
 * Field-free CtaState singleton, matched by identity against INSTANCE.
 */
package cta.state;

public final class CtaStateVariant25 extends CtaState {

    public static final CtaStateVariant25 INSTANCE = new CtaStateVariant25();

}
