/*
 * Turns a card-information API model into the domain CardInformation; only this direction is
 * provided. The card id is mandatory, and the other strings pass through unchanged, possibly null.
 * Card type, PSP provider and recurrence go through static converters, while validity is decided
 * inline. Activation data uses an instance method, and the default-means flag falls back to false.
 */
package mapping;

import com.draririo.ev.msp.api.models.CardTypeModel;
import com.draririo.ev.msp.api.models.PSPProviderTypeModel;
import com.draririo.ev.msp.api.models.RecurrenceTypeModel;
import com.draririo.ev.msp.api.models.ValidityStatusModel;
import com.draririo.ev.msp.api.models.bankcard.CardInformationModel;
import com.draririo.ev.msp.domain.models.CardType;
import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.ValidityStatus;

import app.domain.RecurrenceType;
import app.emsp.model.ActivationData;
import app.emsp.model.CardInformation;
import app.mapper.ActivationDataMapper;
import app.mapper.PspProviderMapper;
import app.mapper.RecurrenceTypeMapper;
import app.mapper.ValidityStatusModelMapper;
import app.mapper.ValidityStatusSwitch;
import app.model.mapper.CardTypeMapper;
import kotlin.jvm.internal.Intrinsics;

public final class CardInformationMapper {
    public final ActivationDataMapper activationDataModelMapper;
    public final CardTypeMapper cardTypeModelMapper;
    public final ValidityStatusModelMapper validityStatusModelMapper;
    public final RecurrenceTypeMapper recurrenceTypeModelMapper;
    public final PspProviderMapper pspProviderTypeModelMapper;

    /**
     * Each of the five mappers is null-checked in parameter order before any field is set.
     */
    public CardInformationMapper(
            ActivationDataMapper activationDataModelMapper,
            CardTypeMapper cardTypeModelMapper,
            ValidityStatusModelMapper validityStatusModelMapper,
            RecurrenceTypeMapper recurrenceTypeModelMapper,
            PspProviderMapper pspProviderTypeModelMapper
    ) {

        Intrinsics.checkNotNullParameter(activationDataModelMapper, "activationDataModelMapper");
        Intrinsics.checkNotNullParameter(cardTypeModelMapper, "cardTypeModelMapper");
        Intrinsics.checkNotNullParameter(validityStatusModelMapper, "validityStatusModelMapper");
        Intrinsics.checkNotNullParameter(recurrenceTypeModelMapper, "recurrenceTypeModelMapper");
        Intrinsics.checkNotNullParameter(pspProviderTypeModelMapper, "pspProviderTypeModelMapper");
        this.activationDataModelMapper = activationDataModelMapper;
        this.cardTypeModelMapper = cardTypeModelMapper;
        this.validityStatusModelMapper = validityStatusModelMapper;
        this.recurrenceTypeModelMapper = recurrenceTypeModelMapper;
        this.pspProviderTypeModelMapper = pspProviderTypeModelMapper;
    }

    public final CardInformation toDomainModel(CardInformationModel type) {
        Intrinsics.checkNotNullParameter(type, "type");

        // Emsp and user id are not checked and may reach the domain model as null.
        String emsp = type.getEmsp();
        String userId = type.getUserId();
        String id = type.getCardId();
        // A missing card id aborts the mapping with a NullPointerException carrying this message.
        if (id == null) throw new NullPointerException("id should not be null");

        String alias = type.getCardAlias();
        String expiryDate = type.getExpirationDate();

        CardTypeModel cardTypeModel = type.getCardType();
        this.cardTypeModelMapper.getClass();
        CardType cardType = CardTypeMapper.toCardType(cardTypeModel);

        // The activation data mapper is the only collaborator whose instance method does the work;
        // the others are used only through static calls or dereferences.
        ActivationData activationData = this.activationDataModelMapper.mapToDomain(type.getActivationData());

        ValidityStatusModel validityStatusModel = type.getValidity();
        this.validityStatusModelMapper.getClass();
        // Only the first validity status maps to VALID; everything else, including null, is INVALID
        ValidityStatus validityStatus = ValidityStatus.INVALID;

        if (validityStatusModel != null) {
            // The model's ordinal indexes a switch table instead of being compared directly; only
            // an entry equal to 1 turns the INVALID default into VALID.
            int valueStatus = ValidityStatusSwitch.$SwitchMap$com$total$ev$msp$api$models$ValidityStatusModel[validityStatusModel.ordinal()];
            if (valueStatus == 1) validityStatus = ValidityStatus.VALID;
        }

        PSPProviderTypeModel pspProviderTypeModel = type.getPspProvider();
        this.pspProviderTypeModelMapper.getClass();
        PSPProvidersType pspProvidersType = PspProviderMapper.toPspProvidersType(pspProviderTypeModel);

        Boolean defaultMean = type.getDefaultMean();
        // A null default flag is treated as false.
        boolean isDefaultMean = defaultMean == null ? false : defaultMean;

        RecurrenceTypeModel recurrenceTypeModel = type.getRecurrence();
        this.recurrenceTypeModelMapper.getClass();
        RecurrenceType recurrenceType = RecurrenceTypeMapper.toDomain(recurrenceTypeModel);

        // The final constructor argument is always null, so this mapper never populates that
        // field.
        return new CardInformation(emsp, userId, id, alias, expiryDate, cardType, activationData, validityStatus, pspProvidersType, isDefaultMean, recurrenceType, null);
    }
}
