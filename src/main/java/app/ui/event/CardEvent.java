// Written from its callers: the common parent type of the screen events CardEventNone, Confirm3DsFrameState, DisplayBacsViewState, DisplayConfirmCardDeletion, DisplayPaymentMeans, DisplaySepaView, DisplaySetToDefaultPopup, ReloadPage, ResetEditNameState, ResetSelection.
package app.ui.event;

/**
 * Abstract and empty: handlers dispatch on the concrete subclass, and this parent lets one stream
 * carry them all.
 */
public abstract class CardEvent {
}
