/*
 * Holds only an events holder, created at construction, and registers SignUpScreen with
 * AuthAction.SIGN_UP in the base class.
 */
package app.viewmodel;

import app.auth.AuthAction;
import app.auth.SignUpScreen;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;

public final class SimpleViewModel2 extends BaseViewModel {

    public final SingleLiveEvent events;

    public SimpleViewModel2() {
        super(SignUpScreen.INSTANCE, AuthAction.SIGN_UP);
        this.events = new SingleLiveEvent();
    }
}
