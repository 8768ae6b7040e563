/*
 * Empty CtaState singleton; with equals not overridden, only identical references match.
 */
package cta.state;

public final class CtaStateVariant03 extends CtaState {

    public static final CtaStateVariant03 INSTANCE = new CtaStateVariant03();

}
