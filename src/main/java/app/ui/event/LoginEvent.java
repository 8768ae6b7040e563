// Written from its callers: the common parent type of the screen events EnableLoginButton, SignupErrorEvent.
package app.ui.event;

/**
 * An abstract base without members, so only its subclasses hold data.
 */
public abstract class LoginEvent {
}
