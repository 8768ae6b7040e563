// Written from its callers (app/ui/adapters/EmployerHostingNetworkAdapter builds it; EmployerHostingViewHolder reads its views):
// view binding of item_view_employer_hosting_network, a network row.
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps direct references to the row's views, so they are not looked up again for each bind.
 * getRoot returns the ConstraintLayout passed as rootView.
 */
public final class EmployerHostingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton badgeButton;
    public final AppCompatTextView identificationValue;
    public final AppCompatTextView offerLabel;
    public final AppCompatTextView offerValue;
    public final AppCompatButton resendEmailButton;
    public final View statusSeparator;
    public final AppCompatTextView statusValue;
    public final AppCompatTextView titleValue;

    /**
     * Arguments are positional and follow the layout's order. Only the root, badge, identification
     * value, offer label and value, resend button, status separator, status value and title value
     * are stored.
     */
    public EmployerHostingBinding(ConstraintLayout rootView, AppCompatButton badgeButton, AppCompatTextView identification,
                                  AppCompatTextView identificationValue, Guideline leftGuideline, Guideline rightGuideline,
                                  Guideline separationGuideline, AppCompatTextView offer, AppCompatTextView offerValue,
                                  AppCompatButton resendEmailButton, View separatorIdentification, View separatorStatus,
                                  View separatorTitle, AppCompatTextView status, AppCompatTextView statusValue,
                                  AppCompatTextView title, AppCompatTextView titleValue) {
        this.rootView = rootView;
        this.badgeButton = badgeButton;
        this.identificationValue = identificationValue;
        // The parameter named offer is stored as offerLabel.
        this.offerLabel = offer;
        this.offerValue = offerValue;
        this.resendEmailButton = resendEmailButton;
        // Of the three separators passed in, only separatorStatus is kept, as statusSeparator.
        this.statusSeparator = separatorStatus;
        this.statusValue = statusValue;
        this.titleValue = titleValue;
    }

    @Override
    public View getRoot() {
        // Meets the ViewBinding contract by returning the outermost view of the layout.
        return rootView;
    }
}
