// Written from its callers (app/ui3/OfferSelectionBindingInflater builds it; OfferSelectionFragment reads the short names,
// FragmentEventHandler kind 3 the id names): the view binding of fragment_offer_selection.
package app.binding3;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.TextWithLinks;

/**
 * Each of the five views is held under two field names, a short one and one built from the layout
 * ids. Both are final and set from the same argument, so they always refer to the same object, and
 * state set through one name is seen through the other.
 */
public final class OfferSelectionBinding implements ViewBinding {
    public final NestedScrollView root;
    public final AppCompatButton deleteBt;
    public final AppCompatButton detailsBt;
    public final RecyclerView offersRecycler;
    public final AppCompatButton denyBt;
    public final TextWithLinks informationMessage;
    public final AppCompatButton fragmentOfferSelectionDeleteBt;
    public final AppCompatButton fragmentOfferSelectionDetailsOfferBt;
    public final RecyclerView fragmentOfferSelectionItems;
    public final AppCompatButton fragmentOfferSelectionOfferDenyBt;
    public final TextWithLinks fragmentUserTypeSelectionInformationMessage;

    /**
     * All six arguments are stored as given with no null check, so a null view shows up only when
     * a reader touches that field.
     */
    public OfferSelectionBinding(NestedScrollView root, AppCompatButton deleteBt, AppCompatButton detailsBt,
            RecyclerView offersRecycler, AppCompatButton denyBt, TextWithLinks informationMessage) {
        this.root = root;
        this.deleteBt = this.fragmentOfferSelectionDeleteBt = deleteBt;
        this.detailsBt = this.fragmentOfferSelectionDetailsOfferBt = detailsBt;
        this.offersRecycler = this.fragmentOfferSelectionItems = offersRecycler;
        this.denyBt = this.fragmentOfferSelectionOfferDenyBt = denyBt;
        // Both names here are bound to the one informationMessage argument, so code using either
        // name sees the same TextWithLinks.
        this.informationMessage = this.fragmentUserTypeSelectionInformationMessage = informationMessage;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
