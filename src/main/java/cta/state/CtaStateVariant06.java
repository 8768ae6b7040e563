/*
 * Field-free CtaState exposed through INSTANCE; default Object equality applies here.
 */
package cta.state;

public final class CtaStateVariant06 extends CtaState {

    public static final CtaStateVariant06 INSTANCE = new CtaStateVariant06();

}
