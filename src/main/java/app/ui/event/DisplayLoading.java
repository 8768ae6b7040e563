/*
 * A view event holding one loading flag; two instances with the same flag are equal, and that flag
 * alone drives comparison and hashing.
 */
package app.ui.event;


public final class DisplayLoading extends ViewEvent {
    public final boolean isLoading;

    public DisplayLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayLoading)) {
            return false;
        }
        if (this.isLoading != ((DisplayLoading) obj).isLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, so only two hash values can ever occur.
        return this.isLoading ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DisplayLoading(isLoading=").append(this.isLoading).append(")").toString();
    }
}
