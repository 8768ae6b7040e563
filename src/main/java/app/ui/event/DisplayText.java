// Written from its callers (MessageCollector mode 0 posts new DisplayText(text) on PaymentViewModel.resultLiveData when a payment request answers with a text).
package app.ui.event;

public final class DisplayText extends StatusEvent {
    public final String text;

    /**
     * text is stored as given and may be null; equality is identity, since equals is not
     * overridden.
     */
    public DisplayText(String text) {
        this.text = text;
    }
}
