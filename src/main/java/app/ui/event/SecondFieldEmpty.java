// Written from its callers (AddressSearchViewModel): a one-shot screen event without data.
package app.ui.event;

/**
 * Tells the address form that its city field is empty, which shows that field's error. It has a
 * single shared instance behind a private constructor, and toString returns its name.
 */
public final class SecondFieldEmpty {
    public static final SecondFieldEmpty INSTANCE = new SecondFieldEmpty();

    private SecondFieldEmpty() {
    }

    @Override
    public String toString() {
        return "SecondFieldEmpty";
    }
}
