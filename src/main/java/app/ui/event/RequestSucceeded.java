// Written from its callers (UserLoginCollector posts it on the e-mail activation screen's state; b_2 kind 28 handles it).
package app.ui.event;

public final class RequestSucceeded extends ChangeEvent {
    /**
     * The shared instance. The public default constructor permits others, which would not equal
     * it.
     */
    public static final RequestSucceeded INSTANCE = new RequestSucceeded();
}
