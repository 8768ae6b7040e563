// Written from its callers: the parent of DisplayErrorMessageCode2, DisplayErrorMessageId, DisplayLoadingIndicator, DisplaySubscriptions, also posted as ErrorMessageEvent(messageResId) by view models.
package app.ui.event;

public class ErrorMessageEvent {
    public final int messageResId;

    /**
     * Chains to the one-argument constructor with 0, so an event built without an id holds 0 in
     * messageResId, which subclasses such as LaunchSubscriptionPurchase inherit.
     */
    public ErrorMessageEvent() {
        this(0);
    }

    public ErrorMessageEvent(int messageResId) {
        this.messageResId = messageResId;
    }
}
