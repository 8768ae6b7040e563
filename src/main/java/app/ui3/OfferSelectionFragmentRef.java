/*
 * Keeps a final reference to one offer selection fragment, set once by the constructor.
 */
package app.ui3;

import com.draririo.ev.msp.fragments.OfferSelectionFragment;

public final class OfferSelectionFragmentRef {
    public final OfferSelectionFragment fragment;

    public OfferSelectionFragmentRef(OfferSelectionFragment offerSelectionFragment) {
        this.fragment = offerSelectionFragment;
    }
}
