/*
 * Converts one transaction-history record from the API into a domain ChargeTransaction, field by
 * field. The transaction id is mandatory, and a missing one aborts the call. Every other field may
 * be absent and then maps to null, except the sale channel, which falls back to UNKNOWN. Numeric
 * values are rescaled to floats, the status goes through TransactionStatusMapper, and the starting
 * date is reformatted for display in the location's own time zone.
 */
package app.mapper;

import com.draririo.ev.msp.domain.models.SaleChannel;
import com.draririo.ev.msp.domain.models.TransactionStatus;
import app.json.DateFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.api.models.SaleChannelModel;
import com.draririo.ev.msp.api.models.TransactionHistoryModel;
import com.draririo.ev.msp.api.models.TransactionStatusModel;
import com.draririo.ev.msp.api.models.product.CurrencyModel;
import com.draririo.ev.msp.api.models.product.PriceModel;
import com.draririo.ev.msp.domain.models.ChargeTransaction;

public final class ChargeTransactionMapper {
   public final DateFormatter formatterDate;
   public final TransactionStatusMapper transactionStatusModelMapper;
   public final SaleChannelModelMapper saleChannelModelMapper;

   /**
    * Rejects any null collaborator before storing it, so the mapping method can dereference all
    * three fields without checks.
    */
   public ChargeTransactionMapper(DateFormatter formatterDate, TransactionStatusMapper transactionStatusModelMapper, SaleChannelModelMapper saleChannelModelMapper) {
      Intrinsics.checkNotNullParameter(formatterDate, "formatterDate");
      Intrinsics.checkNotNullParameter(transactionStatusModelMapper, "transactionStatusModelMapper");
      Intrinsics.checkNotNullParameter(saleChannelModelMapper, "saleChannelModelMapper");
      this.formatterDate = formatterDate;
      this.transactionStatusModelMapper = transactionStatusModelMapper;
      this.saleChannelModelMapper = saleChannelModelMapper;
   }

   public final ChargeTransaction mapChargeTransaction(TransactionHistoryModel type) {
      Intrinsics.checkNotNullParameter(type, "type");
      String id = type.getId();
      if (id == null) {
         throw new NullPointerException("Transaction id should not be null");
      }
      String orderId = type.getOrderId();
      String locationName = type.getLocationName();
      String duration = type.getDuration();
      Double consumption = type.getConsumption();
      // Consumption is divided by 1000 in double precision and then narrowed to float, so 12500.0
      // becomes 12.5f; a null consumption stays null.
      Float scaledConsumption = consumption != null ? Float.valueOf((float)(consumption.doubleValue() / 1000)) : null;
      SaleChannelModel saleChannelModel = type.getSaleChannel();
      // Only dereferences the field; the channel is resolved inline from the switch-map table,
      // which is indexed by the enum ordinal.
      this.saleChannelModelMapper.getClass();
      int saleChannelIndex;
      if (saleChannelModel == null) {
         saleChannelIndex = -1;
      } else {
         saleChannelIndex = SaleChannelModelSwitchMap.$SwitchMap$com$total$ev$msp$api$models$SaleChannelModel[saleChannelModel.ordinal()];
      }
      // Index 1 gives LOCAL, 2 REMOTE, 3 SUPPORT and 4 SYSTEM; a null channel (index -1) or any
      // other index gives UNKNOWN.
      SaleChannel saleChannel = saleChannelIndex != 1
            ? saleChannelIndex != 2 ? saleChannelIndex != 3 ? saleChannelIndex != 4 ? SaleChannel.UNKNOWN : SaleChannel.SYSTEM : SaleChannel.SUPPORT : SaleChannel.REMOTE
            : SaleChannel.LOCAL;
      TransactionStatusModel statusModel = type.getStatus();
      TransactionStatus status;
      if (statusModel != null) {
         this.transactionStatusModelMapper.getClass();
         status = TransactionStatusMapper.toDomainStatus(statusModel);
      } else {
         status = null;
      }

      String startingDate = type.getStartingDate();
      String formattedStartingDate;
      if (startingDate != null) {
         String locationTimeZone = type.getLocationTimeZone();
         this.formatterDate.getClass();
         // The input pattern expects two fractional-second digits before a literal Z. The result
         // is day/month/year followed by hours and minutes in the location's time zone, which is
         // passed on even when null.
         formattedStartingDate = DateFormatter.formatDate(startingDate, "yyyy-MM-dd'T'HH:mm:ss.SS'Z'", "dd/MM/yyyy - HH:mm", locationTimeZone);
      } else {
         formattedStartingDate = null;
      }

      PriceModel price = type.getPrice();
      Double amount;
      Float priceAmount;
      if (price != null && (amount = price.getAmount()) != null) {
         // The amount is divided by 100 before narrowing to float, so 1999.0 becomes 19.99f; a
         // missing price or amount leaves it null.
         priceAmount = (float)(amount / 100);
      } else {
         priceAmount = null;
      }

      PriceModel currencyPrice = type.getPrice();
      CurrencyModel currency;
      String currencyName;
      if (currencyPrice != null && (currency = currencyPrice.getCurrency()) != null) {
         // The currency is carried as its enum constant name, read from the same price object as
         // the amount.
         currencyName = currency.name();
      } else {
         currencyName = null;
      }

      return new ChargeTransaction(id, orderId, locationName, duration, scaledConsumption, saleChannel, status, formattedStartingDate, priceAmount, currencyName);
   }
}
