/*
 * CtaState with no fields; its shared INSTANCE stands for it.
 */
package cta.state;

public final class CtaStateVariant18 extends CtaState {

    public static final CtaStateVariant18 INSTANCE = new CtaStateVariant18();

}
