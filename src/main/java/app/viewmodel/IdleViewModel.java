/*
 * A view model that passes no screen or action to its base and keeps no fields.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui2.BaseViewModel;

public final class IdleViewModel extends BaseViewModel {
    public IdleViewModel() {
        super(null, null);
        new MutableLiveData();
    }
}
