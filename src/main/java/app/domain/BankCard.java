/*
 * Immutable card-entry value holding a number, an expiry, a security code, a register flag, a card
 * type and a holder name. Only secretCode and cardHolder are enforced non-null, both in the
 * constructor and in copy$default. copy$default builds a changed copy by taking each field either
 * from a supplied argument or from the source card, as a bit mask selects. equals, hashCode and
 * toString all use every field.
 */
package app.domain;

import com.draririo.ev.msp.domain.models.CardType;
import kotlin.jvm.internal.Intrinsics;

public final class BankCard {
    public final String cardNumber;
    public final String expirationDate;
    public final String secretCode;
    public final boolean shouldRegisterCard;
    public final CardType cardType;
    public final String cardHolder;

    /**
     * Blank card: number, expiry and type start null, and registration is off. secretCode and
     * cardHolder start as empty strings so they pass the non-null checks.
     */
    public BankCard() {
        this((String) null, (String) null, "", false, (CardType) null, "");
    }

    /**
     * Each set mask bit keeps the source card's field, in parameter order: 1 cardNumber, 2
     * expirationDate, 4 secretCode, 8 shouldRegisterCard, 16 cardType, 32 cardHolder. A clear bit
     * takes the argument instead. Example: mask 59 (every bit but 4) keeps everything except
     * secretCode, which comes from str3.
     */
    public static BankCard copy$default(BankCard bankCard, String str, String str2, String str3, boolean z, CardType cardType2, String str4, int i) {
        String cardNumber2;
        String expirationDate2;
        String secretCode2;
        boolean shouldRegisterCard2;
        CardType cardType3;
        String cardHolder2;
        String str5 = str;
        String str6 = str2;
        String str7 = str3;
        CardType cardType4 = cardType2;
        if ((i & 1) != 0) {
            cardNumber2 = bankCard.cardNumber;
        } else {
            cardNumber2 = str5;
        }
        if ((i & 2) != 0) {
            expirationDate2 = bankCard.expirationDate;
        } else {
            expirationDate2 = str6;
        }
        if ((i & 4) != 0) {
            secretCode2 = bankCard.secretCode;
        } else {
            secretCode2 = str7;
        }
        if ((i & 8) != 0) {
            shouldRegisterCard2 = bankCard.shouldRegisterCard;
        } else {
            shouldRegisterCard2 = z;
        }
        if ((i & 16) != 0) {
            cardType3 = bankCard.cardType;
        } else {
            cardType3 = cardType4;
        }
        if ((i & 32) != 0) {
            cardHolder2 = bankCard.cardHolder;
        } else {
            cardHolder2 = str4;
        }
        // When the mask is 0 no field of the source is read, so this call is what makes a null
        // source card throw.
        bankCard.getClass();
        // The merged values are checked again before construction. A null secretCode or cardHolder
        // argument whose mask bit is clear throws here.
        Intrinsics.checkNotNullParameter(secretCode2, "secretCode");
        Intrinsics.checkNotNullParameter(cardHolder2, "cardHolder");
        return new BankCard(cardNumber2, expirationDate2, secretCode2, shouldRegisterCard2, cardType3, cardHolder2);
    }

    public BankCard(String cardNumber2, String expirationDate2, String secretCode2, boolean shouldRegisterCard2, CardType cardType2, String cardHolder2) {
        Intrinsics.checkNotNullParameter(secretCode2, "secretCode");
        Intrinsics.checkNotNullParameter(cardHolder2, "cardHolder");
        this.cardNumber = cardNumber2;
        this.expirationDate = expirationDate2;
        this.secretCode = secretCode2;
        this.shouldRegisterCard = shouldRegisterCard2;
        this.cardType = cardType2;
        this.cardHolder = cardHolder2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BankCard)) {
            return false;
        }
        BankCard other2 = (BankCard) other;
        // cardType is compared by reference with !=, unlike the string fields, which use a
        // null-safe equals.
        if (!Intrinsics.areEqual(this.cardNumber, other2.cardNumber) || !Intrinsics.areEqual(this.expirationDate, other2.expirationDate) || !Intrinsics.areEqual(this.secretCode, other2.secretCode) || this.shouldRegisterCard != other2.shouldRegisterCard || this.cardType != other2.cardType || !Intrinsics.areEqual(this.cardHolder, other2.cardHolder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.cardNumber;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.expirationDate;
        int h = ((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31 + this.secretCode.hashCode()) * 31;
        boolean z = this.shouldRegisterCard;
        // shouldRegisterCard adds 1 when true and 0 when false, before the next multiply by 31.
        int i = (h + (z ? 1 : 0)) * 31;
        CardType cardType2 = this.cardType;
        return this.cardHolder.hashCode() + ((i + (cardType2 != null ? cardType2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.cardNumber;
        String str2 = this.expirationDate;
        String str3 = this.secretCode;
        boolean z = this.shouldRegisterCard;
        CardType cardType2 = this.cardType;
        String str4 = this.cardHolder;
        StringBuilder sb = new StringBuilder("BankCard(cardNumber=");
        sb.append(str);
        sb.append(", expirationDate=");
        sb.append(str2);
        sb.append(", secretCode=");
        sb.append(str3);
        sb.append(", shouldRegisterCard=");
        sb.append(z);
        sb.append(", cardType=");
        sb.append(cardType2);
        sb.append(", cardHolder=");
        return sb.append(str4).append(")").toString();
    }
}
