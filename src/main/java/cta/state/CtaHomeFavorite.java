/*
 * Singleton marker state whose equals treats every CtaHomeFavorite as equal, so hashCode can
 * return one fixed constant and toString the bare class name.
 */
package cta.state;

public final class CtaHomeFavorite extends CtaState {

    public static final CtaHomeFavorite INSTANCE = new CtaHomeFavorite();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof CtaHomeFavorite) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return 864413794;
    }

    @Override
    public final String toString() {
        return "CtaHomeFavorite";
    }

}
