/*
 * A login event signalling a signup error, reached through INSTANCE and carrying no data.
 */
package app.ui.event;

public final class SignupErrorEvent extends LoginEvent {
    public static final SignupErrorEvent INSTANCE = new SignupErrorEvent();
}
