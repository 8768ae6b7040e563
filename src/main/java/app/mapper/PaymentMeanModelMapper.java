/*
 * Converts an API payment-mean record into a domain PaymentMean. The id is mandatory. The other
 * fields are copied or passed through separate mappers for card type, payment-mean type, PSP
 * provider and recurrence, while the validity status is resolved inline. Absent flags and validity
 * get defaults, so the result always has a boolean default-mean value and a non-null validity.
 */
package app.mapper;

import app.domain.PaymentMean;
import app.domain.RecurrenceType;
import app.model.mapper.CardTypeMapper;
import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.api.models.CardTypeModel;
import com.draririo.ev.msp.api.models.PSPProviderTypeModel;
import com.draririo.ev.msp.api.models.PaymentMeanModel;
import com.draririo.ev.msp.api.models.PaymentMeanTypeModel;
import com.draririo.ev.msp.api.models.RecurrenceTypeModel;
import com.draririo.ev.msp.api.models.ValidityStatusModel;
import com.draririo.ev.msp.domain.models.CardType;
import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.PaymentMeanType;
import com.draririo.ev.msp.domain.models.ValidityStatus;

public final class PaymentMeanModelMapper {
   public final PaymentMeanTypeMapper paymentMeanTypeModelMapper;
   public final ValidityStatusModelMapper validityStatusModelMapper;
   public final CardTypeMapper cardTypeModelMapper;
   public final RecurrenceTypeMapper recurrenceTypeModelMapper;
   public final PspProviderMapper pspProviderTypeModelMapper;

   /**
    * Each collaborator is checked for null before it is stored; a null argument throws and names
    * the parameter.
    */
   public PaymentMeanModelMapper(PaymentMeanTypeMapper paymentMeanTypeModelMapper, ValidityStatusModelMapper validityStatusModelMapper, CardTypeMapper cardTypeModelMapper, RecurrenceTypeMapper recurrenceTypeModelMapper, PspProviderMapper pspProviderTypeModelMapper) {
      Intrinsics.checkNotNullParameter(paymentMeanTypeModelMapper, "paymentMeanTypeModelMapper");
      Intrinsics.checkNotNullParameter(validityStatusModelMapper, "validityStatusModelMapper");
      Intrinsics.checkNotNullParameter(cardTypeModelMapper, "cardTypeModelMapper");
      Intrinsics.checkNotNullParameter(recurrenceTypeModelMapper, "recurrenceTypeModelMapper");
      Intrinsics.checkNotNullParameter(pspProviderTypeModelMapper, "pspProviderTypeModelMapper");
      this.paymentMeanTypeModelMapper = paymentMeanTypeModelMapper;
      this.validityStatusModelMapper = validityStatusModelMapper;
      this.cardTypeModelMapper = cardTypeModelMapper;
      this.recurrenceTypeModelMapper = recurrenceTypeModelMapper;
      this.pspProviderTypeModelMapper = pspProviderTypeModelMapper;
   }

   public final PaymentMean mapPaymentMean(PaymentMeanModel type) {
      Intrinsics.checkNotNullParameter(type, "type");
      String userId = type.getUserId();
      String id = type.getId();
      // A missing id throws NullPointerException with its own message, so no PaymentMean is built
      // without one.
      if (id == null) {
         throw new NullPointerException("id should not be null");
      }
      String alias = type.getAlias();
      String expirationDate = type.getExpirationDate();
      CardTypeModel cardTypeModel = type.getCardType();
      this.cardTypeModelMapper.getClass();
      // The card type model is passed on even when absent; the result then depends on how
      // CardTypeMapper handles null.
      CardType cardType = CardTypeMapper.toCardType(cardTypeModel);
      PaymentMeanTypeModel paymentMeanTypeModel = type.getType();
      PaymentMeanType paymentMeanType;
      // Unlike the card type, a missing payment-mean type is not sent to its mapper and simply
      // stays null.
      if (paymentMeanTypeModel != null) {
         this.paymentMeanTypeModelMapper.getClass();
         paymentMeanType = PaymentMeanTypeMapper.toPaymentMeanType(paymentMeanTypeModel);
      } else {
         paymentMeanType = null;
      }

      String documentUrl = type.getDocumentUrl();
      ValidityStatusModel validityModel = type.getValidity();
      // Only dereferences the field; the lookup uses the switch-map table, which is indexed by the
      // enum ordinal.
      this.validityStatusModelMapper.getClass();
      int validityIndex;
      if (validityModel == null) {
         validityIndex = -1;
      } else {
         validityIndex = ValidityStatusSwitch.$SwitchMap$com$total$ev$msp$api$models$ValidityStatusModel[validityModel.ordinal()];
      }
      // Only index 1 yields VALID; index 2, any other index and a missing validity (index -1) all
      // yield INVALID.
      ValidityStatus validity = validityIndex != 1 ? validityIndex != 2 ? ValidityStatus.INVALID : ValidityStatus.INVALID : ValidityStatus.VALID;
      PSPProviderTypeModel pspProviderModel = type.getPspProvider();
      this.pspProviderTypeModelMapper.getClass();
      // The provider model, and the recurrence model below, are handed to their mappers even when
      // absent.
      PSPProvidersType pspProvider = PspProviderMapper.toPspProvidersType(pspProviderModel);
      Boolean defaultMean = type.getDefaultMean();
      // A missing default flag counts as false.
      boolean isDefaultMean = defaultMean != null ? defaultMean.booleanValue() : false;
      RecurrenceTypeModel recurrenceModel = type.getRecurrence();
      this.recurrenceTypeModelMapper.getClass();
      RecurrenceType recurrence = RecurrenceTypeMapper.toDomain(recurrenceModel);
      return new PaymentMean(userId, id, alias, expirationDate, cardType, paymentMeanType, documentUrl, validity, pspProvider, isDefaultMean, recurrence);
   }
}
