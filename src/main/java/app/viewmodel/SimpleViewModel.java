package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.ui2.BaseViewModel;

/**
 * View model exposing only a state stream.
 */
public final class SimpleViewModel extends BaseViewModel {
    public final MutableLiveData state = new MutableLiveData();
    // The notification settings page: whether notifications are allowed (set by the page on every resume).
    public final MutableLiveData<state.NotificationStatus> notificationStatus = new MutableLiveData<>();

    public SimpleViewModel() {
        super(null, null);
    }
}
