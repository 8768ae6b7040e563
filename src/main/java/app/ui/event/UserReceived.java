// Written from its callers (UserLoginCollector posts the loaded user on the e-mail activation screen's state; b_2 kind 28 shows its e-mail).
package app.ui.event;

import com.draririo.ev.msp.domain.models.account.User;

/**
 * ChangeEvent holding the loaded User in a final field set once. The constructor stores whatever
 * it is given, null included.
 */
public final class UserReceived extends ChangeEvent {
    public final User user;

    public UserReceived(User user) {
        this.user = user;
    }
}
