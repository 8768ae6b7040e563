// Written from its callers (AdditionalInformationBindingInflater, AdditionalInformationFragment, AdditionalInformationEventHandler):
// the view binding of fragment_additional_information.
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.DatePickerView;
import com.draririo.ev.msp.views.InputFormView;

/**
 * Its input fields are named apart from what they hold. The notes on primaryInput, secondaryInput
 * and headerView tell which input is which, so go by those notes, not the names.
 */
public final class FragmentAdditionalInformationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView accountTypeText;
    /**
     * businessGroup and licensedDriverGroup are Groups: each shows or hides all its member views
     * at once.
     */
    public final Group businessGroup;
    /** The company name. */
    public final InputFormView primaryInput;
    /**
     * The expiry error is a view of its own, separate from dateInput, so showing an error means
     * setting and showing this view.
     */
    public final AppCompatTextView expiryDateError;
    /**
     * DatePickerView is only carried here; no date or range is set on it.
     */
    public final DatePickerView dateInput;
    public final AppCompatTextView expiryDateLabel;
    /** The taxi licence number. */
    public final InputFormView secondaryInput;
    public final Group licensedDriverGroup;
    public final AppCompatButton fragmentAdditionalInformationSubmitBt;
    /** The VAT number. */
    public final InputFormView headerView;

    /**
     * Three InputFormView and three AppCompatTextView parameters. The position of each decides
     * which input or text it becomes, and a swap still compiles.
     */
    public FragmentAdditionalInformationBinding(ConstraintLayout root, AppCompatTextView accountTypeText, Group businessGroup,
            InputFormView primaryInput, AppCompatTextView expiryDateError, DatePickerView dateInput, AppCompatTextView expiryDateLabel,
            InputFormView secondaryInput, Group licensedDriverGroup, AppCompatButton fragmentAdditionalInformationSubmitBt,
            InputFormView headerView) {
        this.root = root;
        this.accountTypeText = accountTypeText;
        this.businessGroup = businessGroup;
        this.primaryInput = primaryInput;
        this.expiryDateError = expiryDateError;
        this.dateInput = dateInput;
        this.expiryDateLabel = expiryDateLabel;
        this.secondaryInput = secondaryInput;
        this.licensedDriverGroup = licensedDriverGroup;
        this.fragmentAdditionalInformationSubmitBt = fragmentAdditionalInformationSubmitBt;
        this.headerView = headerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
