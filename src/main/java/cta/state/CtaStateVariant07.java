/*
 * Shared stateless CtaState instance; a deserialized copy would not equal INSTANCE.
 */
package cta.state;

public final class CtaStateVariant07 extends CtaState {

    public static final CtaStateVariant07 INSTANCE = new CtaStateVariant07();

}
