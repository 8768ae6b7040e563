// Written from its callers (ConfirmationPageBindingInflater, ConfirmationPageFragment): the view binding of fragment_confirmation_page.
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.TextWithLinks;

/**
 * Holds the confirmation page's views as fixed references. It looks nothing up itself, so whoever
 * builds it must have found every view first.
 */
public final class FragmentConfirmationPageBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The page's first and second action buttons; the binding ties neither of them to any action.
     */
    public final AppCompatButton fragmentSuccessAction1Bt;
    public final AppCompatButton fragmentSuccessAction2Bt;
    public final AppCompatTextView fragmentSuccessAdditionalInformation;
    /**
     * Typed as the app's TextWithLinks view, not as a plain text view, so only a view of that type
     * can be passed in for the description.
     */
    public final TextWithLinks fragmentSuccessDescriptionTv;
    public final AppCompatImageView fragmentSuccessIcon;
    public final AppCompatTextView fragmentSuccessTitleTv;

    /**
     * Stores the arguments as given, with no null checks. A null passed here shows up only when a
     * caller first touches that field.
     */
    public FragmentConfirmationPageBinding(ConstraintLayout root, AppCompatButton fragmentSuccessAction1Bt, AppCompatButton fragmentSuccessAction2Bt,
            AppCompatTextView fragmentSuccessAdditionalInformation, TextWithLinks fragmentSuccessDescriptionTv,
            AppCompatImageView fragmentSuccessIcon, AppCompatTextView fragmentSuccessTitleTv) {
        this.root = root;
        this.fragmentSuccessAction1Bt = fragmentSuccessAction1Bt;
        this.fragmentSuccessAction2Bt = fragmentSuccessAction2Bt;
        this.fragmentSuccessAdditionalInformation = fragmentSuccessAdditionalInformation;
        this.fragmentSuccessDescriptionTv = fragmentSuccessDescriptionTv;
        this.fragmentSuccessIcon = fragmentSuccessIcon;
        this.fragmentSuccessTitleTv = fragmentSuccessTitleTv;
    }

    @Override
    public View getRoot() {
        // The ConstraintLayout passed as root is the view a fragment shows for this page.
        return root;
    }
}
