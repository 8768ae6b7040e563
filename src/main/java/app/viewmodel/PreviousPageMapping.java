// Written from its caller (OfferSelectionFragment's back: cases 1-3 return home, the others stay in the offer flow).
package app.viewmodel;

import com.draririo.ev.msp.uiModel.PreviousPage;

/**
 * Gives PreviousPage values small case numbers for a switch. The table is sized to every enum
 * value and indexed by ordinal, so pages not set keep 0 and fall to the switch's default.
 * PURCHASE_PAGE, PROFILE_PAGE and SELECTION_OFFER_PAGE get 1, 2 and 3.
 */
public final class PreviousPageMapping {
    /** 1-3 for the pages the offers were opened from outside the sign-up flow (purchase, profile, offer change). */
    public static final int[] $SwitchMap$com$total$ev$msp$uiModel$PreviousPage = new int[PreviousPage.values().length];

    static {
        $SwitchMap$com$total$ev$msp$uiModel$PreviousPage[PreviousPage.PURCHASE_PAGE.ordinal()] = 1;
        $SwitchMap$com$total$ev$msp$uiModel$PreviousPage[PreviousPage.PROFILE_PAGE.ordinal()] = 2;
        $SwitchMap$com$total$ev$msp$uiModel$PreviousPage[PreviousPage.SELECTION_OFFER_PAGE.ordinal()] = 3;
    }
}
