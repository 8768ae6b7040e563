// Written from its callers (PurchaseCollector posts InformationIncorrectEvent.INSTANCE on PurchasesViewModel.formLiveData when no charge matches the order and code; the search screen shows charge_monitoring_information_incorrect).
package app.ui.event;

public final class InformationIncorrectEvent extends ToggleEvent {
    /**
     * The shared instance to post. The public default constructor still allows others, and with no
     * equals override a second instance would not equal this one.
     */
    public static final InformationIncorrectEvent INSTANCE = new InformationIncorrectEvent();
}
