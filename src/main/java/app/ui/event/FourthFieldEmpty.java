// Written from its callers (AddressSearchViewModel): a one-shot screen event without data.
package app.ui.event;

public final class FourthFieldEmpty {
    /**
     * The private constructor guarantees one shared instance, and toString returns a fixed name
     * because there are no fields.
     */
    public static final FourthFieldEmpty INSTANCE = new FourthFieldEmpty();

    private FourthFieldEmpty() {
    }

    @Override
    public String toString() {
        return "FourthFieldEmpty";
    }
}
