// Written from its callers (CardEditTextView, InputFormCreditCardView): card brands, detected from the number as it is typed, with their lengths, spacing and icon.
package app.main;

import com.draririo.ev.msp.domain.models.CardType;
import com.draririo.ev.msp.slms.R;

import java.util.regex.Pattern;

public enum CardBrand {
    /**
     * Arguments run card type, main pattern, optional pattern, min length, max length, icon; VISA
     * matches any text starting with 4, so "4" alone already matches, and a full number holds 13
     * to 16 digits.
     */
    VISA(CardType.CB_VISA_MASTERCARD, "^4\\d*$", null, 13, 16, R.drawable.ic_card_visa),
    /**
     * A number matches MASTERCARD through either pattern, e.g. "5412" through the 51-55 range or
     * "2221" through the optional 22-27 one, and both allow exactly 16 digits.
     */
    MASTERCARD(CardType.CB_VISA_MASTERCARD, "^5[1-5]\\d*$", "^2[2-7]\\d*$", 16, 16, R.drawable.ic_card_mastercard),
    AMEX(CardType.AMEX, "^3[47]\\d*$", null, 15, 15, R.drawable.ic_card_amex),
    DINERS_CLUB(CardType.DINERS, "^3[0689]\\d*$", null, 14, 16, R.drawable.ic_card_diners),
    /**
     * MAESTRO takes 50, 56-59 or any leading 6, so its 5x prefixes never overlap MASTERCARD's
     * 51-55.
     */
    MAESTRO(CardType.MAESTRO, "^(5[06-9]|6)\\d*$", null, 12, 19, R.drawable.ic_card_maestro),
    // EMPTY and UNKNOWN never count as a pattern match; detection falls back to them by text length.
    EMPTY(CardType.CB_VISA_MASTERCARD, "^$", null, 0, 19, R.drawable.ic_card_unknown),
    UNKNOWN(CardType.CB_VISA_MASTERCARD, "^$", null, 12, 19, R.drawable.ic_card_unknown);

    /** Positions after which a space is shown, by brand. */
    public static final int[] AMEX_SPACES = {4, 10};
    /**
     * Traced as positions after which a space goes, these turn 19 digits into 4-4-4-4-3, while
     * AMEX_SPACES turns 15 into 4-6-5.
     */
    public static final int[] MAESTRO_SPACES = {4, 8, 12, 16};
    public static final int[] DEFAULT_SPACES = {4, 8, 12};

    public static final CardBrandCompanion Companion = new CardBrandCompanion();

    public final CardType cardType;
    public final Pattern pattern;
    public final Pattern optionalPattern;
    public final int minLength;
    public final int maxLength;
    public final int iconRes;

    /**
     * Patterns compile once per constant when the enum loads; a null optional pattern stays null,
     * so readers of optionalPattern must check it.
     */
    CardBrand(CardType cardType, String pattern, String optionalPattern, int minLength, int maxLength, int iconRes) {
        this.cardType = cardType;
        this.pattern = Pattern.compile(pattern);
        this.optionalPattern = optionalPattern == null ? null : Pattern.compile(optionalPattern);
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.iconRes = iconRes;
    }

    public static final class CardBrandCompanion {
    }
}
