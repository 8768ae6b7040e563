// Written from its callers (EmployerHostingViewModel reports it as its screen name to BaseViewModel).
package app.screen;

import cta.state.CtaState;

/**
 * Extends CtaState rather than implementing CardInfoFetchTask, and its constructor is not private,
 * so INSTANCE is not the only possible instance.
 */
public final class EmployerHostingScreen extends CtaState {
    public static final EmployerHostingScreen INSTANCE = new EmployerHostingScreen();
}
