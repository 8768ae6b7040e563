// Written from its callers: the common parent type of the screen events ClearFilterState, ConfirmSignal, DismissSignal, DisplayErrorMessage3, DisplayLoadingFlag3, ResetFilterState, SendUpdateAddressEvent, SetUpCountries.
package app.ui.event;

/**
 * Abstract with no members, it lets one observer receive all its subclasses as a single type.
 */
public abstract class AddressEvent {
}
