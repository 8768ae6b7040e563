// Written from its callers (AddressSearchViewModel): a one-shot screen event without data.
package app.ui.event;

public final class FirstFieldEmpty {
    /**
     * This is the only instance, since the constructor is private, so receivers may compare with
     * == or by type.
     */
    public static final FirstFieldEmpty INSTANCE = new FirstFieldEmpty();

    private FirstFieldEmpty() {
    }

    @Override
    public String toString() {
        return "FirstFieldEmpty";
    }
}
