// Written from its callers (AddressSearchViewModel): a one-shot screen event without data.
package app.ui.event;

/**
 * Tells the address form that its postal-code field is empty, which shows that field's error. It
 * has one shared instance behind a private constructor, and toString returns its name.
 */
public final class ThirdFieldEmpty {
    public static final ThirdFieldEmpty INSTANCE = new ThirdFieldEmpty();

    private ThirdFieldEmpty() {
    }

    @Override
    public String toString() {
        return "ThirdFieldEmpty";
    }
}
