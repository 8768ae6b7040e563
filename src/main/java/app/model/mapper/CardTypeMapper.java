/*
 * Converts card types between the API enum and the domain enum in both directions by pairing the
 * four constants that share a name. A null input, or any constant outside those four, falls back
 * to CB_VISA_MASTERCARD, so neither method returns null.
 */
package app.model.mapper;

import com.draririo.ev.msp.api.models.CardTypeModel;
import com.draririo.ev.msp.domain.models.CardType;

public final class CardTypeMapper {

    public static CardType toCardType(CardTypeModel model) {
        // A null model is treated as the default card type rather than an error.
        if (model == null) {
            return CardType.CB_VISA_MASTERCARD;
        }

        switch (model) {
            case CB_VISA_MASTERCARD:
                return CardType.CB_VISA_MASTERCARD;
            case MAESTRO:
                return CardType.MAESTRO;
            case AMEX:
                return CardType.AMEX;
            case DINERS:
                return CardType.DINERS;
        }

        return CardType.CB_VISA_MASTERCARD;
    }

    public static CardTypeModel toCardTypeModel(CardType type) {
        // The same fallback applies in this direction, so a null or unmatched domain type is sent
        // as CB_VISA_MASTERCARD.
        if (type == null) {
            return CardTypeModel.CB_VISA_MASTERCARD;
        }

        switch (type) {
            case CB_VISA_MASTERCARD:
                return CardTypeModel.CB_VISA_MASTERCARD;
            case MAESTRO:
                return CardTypeModel.MAESTRO;
            case AMEX:
                return CardTypeModel.AMEX;
            case DINERS:
                return CardTypeModel.DINERS;
        }

        return CardTypeModel.CB_VISA_MASTERCARD;
    }
}
