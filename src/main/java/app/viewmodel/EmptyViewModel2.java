/*
 * Stateless view model; passes null for both base-class arguments.
 */
package app.viewmodel;

import app.ui2.BaseViewModel;

public final class EmptyViewModel2 extends BaseViewModel {

    public EmptyViewModel2() {
        super(null, null);
    }
}
