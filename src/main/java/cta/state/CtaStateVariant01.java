/*
 * Field-free CtaState whose single shared INSTANCE is compared by identity.
 */
package cta.state;

public final class CtaStateVariant01 extends CtaState {

    public static final CtaStateVariant01 INSTANCE = new CtaStateVariant01();

}
