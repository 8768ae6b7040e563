// Written from its caller (ClickListener kind 28, Continue on the payer page; its when-mapping screens.q1_2 is not in the first
// commit): case 1 takes the first branch (registration flow, save with the device token, or no account). The pages that open the payer page in
// the build go on by the other branch, as what reads its save reads them: the purchase (UserLoadedCollector: back to the purchase),
// the subscriptions (the platform's settings, then the payment means) and adding a card from the profile (the branch's
// PROFILE_ADD_BANKCARD_PAGE flag: the card page). So no page of the build maps to case 1.
package app.ui3;

import com.draririo.ev.msp.uiModel.PreviousPage;

/**
 * Holds the static lookup table that a switch on PreviousPage reads to turn each constant into a
 * case number.
 */
public final class PayerContinueSwitchMap {
    /**
     * The table has one slot per constant, is indexed by ordinal() and is sized from values(), so
     * it grows if constants are added; nothing here writes a slot, so every entry reads 0.
     */
    public static final int[] $SwitchMap$com$total$ev$msp$uiModel$PreviousPage = new int[PreviousPage.values().length];
}
