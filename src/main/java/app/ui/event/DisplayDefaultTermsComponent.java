/*
 * Error-family event holding one int position; events with the same position are equal and hash
 * alike.
 */
package app.ui.event;

public final class DisplayDefaultTermsComponent extends ErrorEvent2 {
    public final int position;

    public DisplayDefaultTermsComponent(int position) {
        super();
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayDefaultTermsComponent)) return false;
        DisplayDefaultTermsComponent that = (DisplayDefaultTermsComponent) other;
        return position == that.position;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so position 3 hashes to 3.
        return Integer.hashCode(position);
    }

    @Override
    public String toString() {
        return "DisplayDefaultTermsComponent(position=" + position + ")";
    }
}
