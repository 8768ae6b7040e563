// Written from its callers: a view binding R8 merged for several layouts; here the invoice details sheet
// (profile_invoices_bottomsheet, ProfileInvoicesBottomSheet), with the views that sheet looks up.
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the invoice details bottom sheet: a root and an inner layout, two guidelines, separators,
 * and the title and value texts of reference, date, remaining due and amount.
 */
public final class EmployerHostingBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A second ConstraintLayout, separate from rootView. getRoot never returns it, so it is
     * reached only through this field.
     */
    public final ConstraintLayout layout;
    public final AppCompatButton bottomSheetInvoicesDownloadBt;
    /**
     * Guidelines draw nothing; they are anchors for other views' constraints. Holding them lets
     * code move those views by changing a guideline.
     */
    public final Guideline bottomSheetInvoicesGuideLineLeft;
    public final Guideline bottomSheetInvoicesGuideLineRight;
    /**
     * The two separators and the top view are plain View, so only View methods reach them without
     * a cast.
     */
    public final View bottomSheetInvoicesSeparatorDateAmountRest;
    public final View bottomSheetInvoicesSeparatorReferenceDate;
    public final AppCompatTextView bottomSheetInvoicesTitle;
    public final View bottomSheetInvoicesTopView;
    public final AppCompatTextView itemInvoicesDetailDate;
    public final AppCompatTextView itemInvoicesDetailDateTitle;
    public final AppCompatTextView itemInvoicesDetailRemainingDu;
    public final AppCompatTextView itemInvoicesDetailRemainingDueTitle;
    public final AppCompatTextView itemInvoicesDetailsAmount;
    public final AppCompatTextView itemInvoicesDetailsReference;
    public final AppCompatTextView itemInvoicesDetailsReferenceTitle;
    /**
     * Declared as plain View even though the constructor takes an AppCompatTextView, so readers
     * see only View methods and must cast to set its text.
     */
    public final View itemProfileInvoicesStatus;

    /** The invoice details sheet. */
    public EmployerHostingBinding2(ConstraintLayout rootView, ConstraintLayout layout, AppCompatButton downloadButton,
            Guideline guidelineLeft, Guideline guidelineRight, View separatorDateAmountRest, View separatorReferenceDate,
            AppCompatTextView title, View topView, AppCompatTextView date, AppCompatTextView dateTitle,
            AppCompatTextView remainingDue, AppCompatTextView remainingDueTitle, AppCompatTextView amount,
            AppCompatTextView reference, AppCompatTextView referenceTitle, AppCompatTextView status) {
        // Seventeen positional parameters, nine of them AppCompatTextView. The compiler cannot
        // catch two swapped texts, so callers must keep this order.
        this.rootView = rootView;
        this.layout = layout;
        this.bottomSheetInvoicesDownloadBt = downloadButton;
        this.bottomSheetInvoicesGuideLineLeft = guidelineLeft;
        this.bottomSheetInvoicesGuideLineRight = guidelineRight;
        this.bottomSheetInvoicesSeparatorDateAmountRest = separatorDateAmountRest;
        this.bottomSheetInvoicesSeparatorReferenceDate = separatorReferenceDate;
        this.bottomSheetInvoicesTitle = title;
        this.bottomSheetInvoicesTopView = topView;
        this.itemInvoicesDetailDate = date;
        this.itemInvoicesDetailDateTitle = dateTitle;
        this.itemInvoicesDetailRemainingDu = remainingDue;
        this.itemInvoicesDetailRemainingDueTitle = remainingDueTitle;
        this.itemInvoicesDetailsAmount = amount;
        this.itemInvoicesDetailsReference = reference;
        this.itemInvoicesDetailsReferenceTitle = referenceTitle;
        this.itemProfileInvoicesStatus = status;
    }

    /**
     * Narrows the return type to ConstraintLayout, which is allowed on a Java override, so callers
     * need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
