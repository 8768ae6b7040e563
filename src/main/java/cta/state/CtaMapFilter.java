/*
 * Filter state with no fields, offered as INSTANCE; equality by type alone keeps the fixed
 * hashCode valid for every instance, and toString stays constant.
 */
package cta.state;

public final class CtaMapFilter extends CtaState {

    public static final CtaMapFilter INSTANCE = new CtaMapFilter();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof CtaMapFilter) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -1950392179;
    }

    @Override
    public final String toString() {
        return "CtaMapFilter";
    }

}
