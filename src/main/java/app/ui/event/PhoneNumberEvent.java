/*
 * A UI event that declares no data, referenced only through the shared INSTANCE.
 */
package app.ui.event;

public final class PhoneNumberEvent extends app.ui.event.UiEvent {
    public static final PhoneNumberEvent INSTANCE = new PhoneNumberEvent();
}
