/*
 * Edit-card event submitting a BankCard together with whether it should become the default payment
 * mean. The constructor rejects a null card. Both values decide equality and the hash.
 */
package app.ui.event;

import app.domain.BankCard;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitEditCard extends EditCardEvent {
    /**
     * Non-null by the constructor check, which lets hashCode call bankCard.hashCode() unguarded.
     */
    public final BankCard bankCard;
    public final boolean saveAsDefaultPaymentMean;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubmitEditCard)) {
            return false;
        }
        SubmitEditCard submitEditCard = (SubmitEditCard) other;
        if (Intrinsics.areEqual(this.bankCard, submitEditCard.bankCard) && this.saveAsDefaultPaymentMean == submitEditCard.saveAsDefaultPaymentMean) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Card hash times 31 plus 1 when saveAsDefaultPaymentMean is set. A card hashing to 4
        // gives 124 when the flag is false and 125 when it is true.
        int result = this.bankCard.hashCode() * 31;
        boolean saveAsDefaultPaymentMean = this.saveAsDefaultPaymentMean;
        return result + (saveAsDefaultPaymentMean ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Includes the full BankCard in the text, in whatever form BankCard's own toString
        // produces.
        return "SubmitEditCard(bankCard=" + this.bankCard + ", saveAsDefaultPaymentMean=" + this.saveAsDefaultPaymentMean + ")";
    }

    public SubmitEditCard(BankCard bankCard, boolean saveAsDefaultPaymentMean) {
        Intrinsics.checkNotNullParameter(bankCard, "bankCard");
        this.bankCard = bankCard;
        this.saveAsDefaultPaymentMean = saveAsDefaultPaymentMean;
    }
}
