// Written from its callers (UserLoginCollector posts it on the e-mail activation screen's state; b_2 kind 28 handles it).
package app.ui.event;

public final class AccountActivated extends ChangeEvent {
    /**
     * Post this shared instance: equals is Object's identity check, so a freshly created instance
     * would not match it.
     */
    public static final AccountActivated INSTANCE = new AccountActivated();
}
