/*
 * Holds one shared CtaHomeMap; equality is by type alone, which keeps the constant hash consistent
 * even if a second instance is built or deserialized.
 */
package cta.state;

public final class CtaHomeMap extends CtaState {

    public static final CtaHomeMap INSTANCE = new CtaHomeMap();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof CtaHomeMap) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -527768874;
    }

    @Override
    public final String toString() {
        return "CtaHomeMap";
    }

}
