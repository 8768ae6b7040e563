// Written from its caller RecapDetailsView: the view binding of layout view_recap_details.
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores every constructor argument, one reference per view of view_recap_details.
 */
public final class RecapDetailsViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView arrow;
    public final ConstraintLayout container;
    public final AppCompatTextView evseName;
    public final AppCompatImageView icon;
    public final AppCompatTextView idleFeeButton;
    public final AppCompatTextView priceDetails;
    public final AppCompatTextView priceProductValue;
    public final AppCompatTextView type;
    /**
     * A ConstraintLayout reference kept apart from rootView and container; each holds whatever the
     * caller passes.
     */
    public final ConstraintLayout mainComponent;

    /**
     * Arguments are positional. Swapping two of the same type, such as two text views, would still
     * compile but bind the wrong views.
     */
    public RecapDetailsViewBinding(ConstraintLayout rootView, AppCompatImageView arrow, ConstraintLayout container,
            AppCompatTextView evseName, AppCompatImageView icon, AppCompatTextView idleFeeButton,
            AppCompatTextView priceDetails, AppCompatTextView priceProductValue,
            AppCompatTextView type, ConstraintLayout mainComponent) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.container = container;
        this.evseName = evseName;
        this.icon = icon;
        this.idleFeeButton = idleFeeButton;
        this.priceDetails = priceDetails;
        this.priceProductValue = priceProductValue;
        this.type = type;
        this.mainComponent = mainComponent;
    }

    @Override
    public View getRoot() {
        // Returns the outer layout given as rootView.
        return rootView;
    }
}
