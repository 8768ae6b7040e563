package app.viewmodel;

import java.util.ArrayList;
import java.util.List;

import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;

/**
 * Holds the list it is given without copying it; itemEvents carries one-shot events.
 */
public final class ListViewModel extends BaseViewModel {

    public final List items;
    public final SingleLiveEvent itemEvents;

    public ListViewModel(ArrayList items) {
        super(null, null);
        this.items = items;
        this.itemEvents = new SingleLiveEvent();
    }

    // Written from its caller (SettingsMenuFragment.onResume drops the notification entry that does not match the system
    // setting): removes the entry and shows the list that is left.
    public final void removeItem(Object item) {
        this.items.remove(item);
        this.itemEvents.setValue(new app.ui.event.SettingsMenuItems(this.items));
    }
}
