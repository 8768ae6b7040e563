/*
 * Stateless CtaHomeSettings value: equals checks only the type, so copies created by
 * deserialization still match INSTANCE and share its constant hash.
 */
package cta.state;

public final class CtaHomeSettings extends CtaState {

    public static final CtaHomeSettings INSTANCE = new CtaHomeSettings();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof CtaHomeSettings) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return 1248254697;
    }

    @Override
    public final String toString() {
        return "CtaHomeSettings";
    }

}
