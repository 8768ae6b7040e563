// Written from its callers (TermsAdapter/TermsCheckedListener and the screens with terms: SignUpFragment, PaymentBaseFragment,
// AccountPendingAccessFragment): told when the user opens a term's document or ticks a term's box.
package listeners;

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;

/**
 * Terms list callbacks: reading a term passes the whole TermsAcceptance. A tick passes only the
 * row position, so the implementer must map it back to its term.
 */
public interface TermsAcceptedListener {
    /** The user asked to read the term (its link or its document). */
    void onTermsAccepted(TermsAcceptance terms);

    /** The box of the term at position was ticked or unticked. */
    void checkboxChange(int position, boolean checked);
}
