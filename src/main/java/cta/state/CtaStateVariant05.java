/*
 * Marker CtaState; equality is default identity, so compare against INSTANCE.
 */
package cta.state;

public final class CtaStateVariant05 extends CtaState {

    public static final CtaStateVariant05 INSTANCE = new CtaStateVariant05();

}
