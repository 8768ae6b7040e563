/*
 * Keeps terms acceptances in an array and lets single entries be toggled by index. It also lists
 * the indices of required terms that are still unaccepted. setTermsAcceptances must run first,
 * because the array starts as null.
 */
package app.main;

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TermsAcceptanceState {
    public TermsAcceptance[] termsAcceptances;

    public final void setTermsAcceptances(List termsNeeded) {
        Intrinsics.checkNotNullParameter(termsNeeded, "termsNeeded");
        // The entries go into a new array, so adding or removing list items later does not change
        // this state.
        this.termsAcceptances = (TermsAcceptance[]) ((Collection) termsNeeded).toArray(new TermsAcceptance[0]);
    }

    public final void updateAcceptance(int index, boolean accepted) {
        TermsAcceptance[] acceptances = termsAcceptances;
        // The slot is overwritten with whatever withAccepted returns. An out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        acceptances[index] = TermsAcceptance.withAccepted(acceptances[index], accepted);
    }

    /** Returns the indices of the required terms that are not accepted yet. */
    public final List getTermsNeeded() {
        List termsNeeded = EmptyList.INSTANCE;
        int length = termsAcceptances.length;
        // Example: required [true, false, true] with accepted [false, false, true] gives [0]. No
        // match leaves the empty list, and each hit builds a new list.
        for (int i = 0; i < length; i++) {
            if (termsAcceptances[i].required && !termsAcceptances[i].accepted) {
                termsNeeded = CollectionsKt.plus((Collection) termsNeeded, i);
            }
        }
        return termsNeeded;
    }

    /** The box of the term at [index] was ticked or unticked (PaymentMeanSubscriptionSelectionFragment2.checkboxChange). */
    public final void setChecked(int index, boolean checked) {
        updateAcceptance(index, checked);
    }
}
