// Written from its callers (PaymentMeansViewModel.postMeanState posts new MeanStateError(messageResId) on messages when no known type is chosen).
package app.ui.event;

public final class MeanStateError extends PayButtonEvent {
    /**
     * A boxed Integer, so it may be null. getMessageId returns this same reference under the name
     * the handler reads.
     */
    public final Integer errorMessageId;

    public MeanStateError(Integer errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    // FragmentEventHandler kind 6 reads it as event.messageId.
    public Integer getMessageId() {
        return errorMessageId;
    }
}
