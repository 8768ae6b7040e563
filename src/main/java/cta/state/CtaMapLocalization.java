/*
 * Field-free CtaMapLocalization state: equals accepts any instance of the class, so the constant
 * hashCode stays consistent, and toString returns just the class name.
 */
package cta.state;

public final class CtaMapLocalization extends CtaState {

    public static final CtaMapLocalization INSTANCE = new CtaMapLocalization();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof CtaMapLocalization) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -567314450;
    }

    @Override
    public final String toString() {
        return "CtaMapLocalization";
    }

}
