/*
 * Marker CtaState whose equality falls back to object identity.
 */
package cta.state;

public final class CtaStateVariant19 extends CtaState {

    public static final CtaStateVariant19 INSTANCE = new CtaStateVariant19();

}
