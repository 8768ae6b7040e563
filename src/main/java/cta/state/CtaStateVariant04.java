/*
 * CtaState with no data, published as one shared INSTANCE object.
 */
package cta.state;

public final class CtaStateVariant04 extends CtaState {

    public static final CtaStateVariant04 INSTANCE = new CtaStateVariant04();

}
