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
}
