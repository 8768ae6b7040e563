// Written from its caller (BadgeSelectionFragment): the contract list, the purchase recap and the confirm button of fragment_badge_selection.
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.RecapDetailsView;

/**
 * Carries the badge-selection views: a list, a recap view and a confirm button. All fields are
 * final, so the set is fixed once built.
 */
public final class BadgeSelectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final RecapDetailsView recapDetails;
    public final AppCompatButton confirmButton;

    /**
     * Arguments are stored as given. Nothing is set on the list or the recap view here.
     */
    public BadgeSelectionBinding(ConstraintLayout root, RecyclerView recyclerView, RecapDetailsView recapDetails, AppCompatButton confirmButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.recapDetails = recapDetails;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
