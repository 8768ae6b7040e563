/*
 * CtaHomeProfile state with a shared INSTANCE; any two instances compare equal by type, which
 * matches the fixed hash, and they print as the class name.
 */
package cta.state;

public final class CtaHomeProfile extends CtaState {

    public static final CtaHomeProfile INSTANCE = new CtaHomeProfile();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof CtaHomeProfile) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -1008174557;
    }

    @Override
    public final String toString() {
        return "CtaHomeProfile";
    }

}
