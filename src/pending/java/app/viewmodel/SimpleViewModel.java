package app.viewmodel;

import androidx.lifecycle.p0_2;
import app.ui2.BaseViewModel;

/**
 * View model exposing only a state stream.
 */
public final class SimpleViewModel extends BaseViewModel {
    public final p0_2 state = new p0_2();

    public SimpleViewModel() {
        super(null, null);
    }
}
