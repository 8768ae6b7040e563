/*
 * Stateless CtaState reachable as INSTANCE, compared by reference only.
 */
package cta.state;

public final class CtaStateVariant21 extends CtaState {

    public static final CtaStateVariant21 INSTANCE = new CtaStateVariant21();

}
