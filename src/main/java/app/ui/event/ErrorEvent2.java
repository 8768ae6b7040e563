// Written from its callers: the common parent type of the screen events CreateFileState, DismissCardDetails, DisplayDefaultTermsComponent, DisplayErrorMessage4, DisplayErrorMessageTerms, DisplayErrorVoucher, DisplayRegisteredCard, DisplaySaveBankCardCheckBox, ResetFileState.
package app.ui.event;

/**
 * Abstract and empty: it only gives its subclasses, CardFormValid among them, one common type.
 */
public abstract class ErrorEvent2 {
}
