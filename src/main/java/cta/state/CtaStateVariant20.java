/*
 * Field-free CtaState singleton; separate instances never compare equal.
 */
package cta.state;

public final class CtaStateVariant20 extends CtaState {

    public static final CtaStateVariant20 INSTANCE = new CtaStateVariant20();

}
