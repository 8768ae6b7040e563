// Written from its callers (AddressSearchViewModel): a one-shot screen event without data.
package app.ui.event;

public final class FirstFieldFilled {
    /**
     * This is the sole instance: the private constructor blocks any other, so an identity check
     * against INSTANCE is enough.
     */
    public static final FirstFieldFilled INSTANCE = new FirstFieldFilled();

    private FirstFieldFilled() {
    }

    @Override
    public String toString() {
        return "FirstFieldFilled";
    }
}
