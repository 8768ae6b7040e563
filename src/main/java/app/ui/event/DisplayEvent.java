// Written from its callers: the common parent type of the screen events ClearConfirm3DSState, ClearMandate, Confirm3DSUrlState, DisplayLoadingFlag4, DisplayLoadingWithSubtitle, ErrorMessageIdCardState, GoToChargeConfirmationPage.
package app.ui.event;

/**
 * Abstract and empty: it gives its subclasses one common type, so a single stream can carry them
 * all.
 */
public abstract class DisplayEvent {
}
