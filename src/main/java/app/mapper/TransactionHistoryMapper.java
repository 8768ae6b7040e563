package app.mapper;

import com.draririo.ev.msp.api.models.TokenDetailSubscriptionModel;
import com.draririo.ev.msp.api.models.TransactionHistoryModel;
import com.draririo.ev.msp.api.models.TransactionStatusModel;
import com.draririo.ev.msp.api.models.TypeModel;
import com.draririo.ev.msp.api.models.product.PriceModel;
import com.draririo.ev.msp.domain.models.TokenDetailSubscription;
import com.draririo.ev.msp.domain.models.TransactionHistory;
import com.draririo.ev.msp.domain.models.product.Price;

import com.draririo.ev.msp.domain.models.TransactionStatus;
import com.draririo.ev.msp.domain.models.Type;

import app.json.DateFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class TransactionHistoryMapper {
    public final TransactionStatusMapper transactionStatusMapper;
    public final TypeModelMapper typeMapper;
    public final PriceModelMapper priceMapper;
    public final DateFormatter dateFormatter;
    public final StatePublisher tokenDetailSubscriptionMapper;

    /**
     * All five dependencies are null-checked before any field is assigned; each error carries the
     * quoted name, not the Java parameter name.
     */
    public TransactionHistoryMapper(TransactionStatusMapper transactionStatusMapper, TypeModelMapper typeMapper, PriceModelMapper priceMapper, DateFormatter dateFormatter, StatePublisher tokenDetailSubscriptionMapper) {
        Intrinsics.checkNotNullParameter(transactionStatusMapper, "transactionStatusModelMapper");
        Intrinsics.checkNotNullParameter(typeMapper, "typeModelMapper");
        Intrinsics.checkNotNullParameter(priceMapper, "priceModelMapper");
        Intrinsics.checkNotNullParameter(dateFormatter, "formatterDate");
        Intrinsics.checkNotNullParameter(tokenDetailSubscriptionMapper, "tokenDetailSubscriptionModelMapper");
        this.transactionStatusMapper = transactionStatusMapper;
        this.typeMapper = typeMapper;
        this.priceMapper = priceMapper;
        this.dateFormatter = dateFormatter;
        this.tokenDetailSubscriptionMapper = tokenDetailSubscriptionMapper;
    }

    /**
     * Several fields arrive in two forms: consumption raw and divided by 1000, the start as a
     * parsed Date and as display text, and the end as the raw string and as display text; the
     * getters are read again for each form.
     */
    public final TransactionHistory toDomain(TransactionHistoryModel transactionHistoryModel) {
        Intrinsics.checkNotNullParameter(transactionHistoryModel, "type");
        Double consumption = transactionHistoryModel.getConsumption();
        TransactionStatusModel statusModel = transactionHistoryModel.getStatus();
        TransactionStatus status;
        // A null status stays null; a present one maps by name, with unlisted values becoming
        // UNKNOWN inside TransactionStatusMapper.
        if (statusModel != null) {
            status = TransactionStatusMapper.toDomainStatus(statusModel);
        } else {
            status = null;
        }
        String id = transactionHistoryModel.getId();
        TypeModel typeModel = transactionHistoryModel.getType();
        Type transactionType;
        if (typeModel != null) {
            // Matches by constant name, so reordering either enum keeps the result; any unlisted
            // TypeModel becomes Type.UNKNOWN, while a null type stays null rather than UNKNOWN.
            switch (typeModel) {
                case ACCESS_TOKEN:
                    transactionType = Type.ACCESS_TOKEN;
                    break;
                case CHARGE_SERVICE_SUBSCRIPTION:
                    transactionType = Type.CHARGE_SERVICE_SUBSCRIPTION;
                    break;
                case EVSE_RESERVATION:
                    transactionType = Type.EVSE_RESERVATION;
                    break;
                case REMOTE_CHARGE_TRANSACTION:
                    transactionType = Type.REMOTE_CHARGE_TRANSACTION;
                    break;
                case LOCAL_CHARGE_TRANSACTION:
                    transactionType = Type.LOCAL_CHARGE_TRANSACTION;
                    break;
                case CHARGE_REQUEST:
                    transactionType = Type.CHARGE_REQUEST;
                    break;
                default:
                    transactionType = Type.UNKNOWN;
                    break;
            }
        } else {
            transactionType = null;
        }
        String startingDate = transactionHistoryModel.getStartingDate();
        Date date;
        if (startingDate != null) {
            // The pattern expects exactly two fractional-second digits, and the quoted Z is a
            // literal character, not a zone offset.
            date = DateFormatter.parse(startingDate, "yyyy-MM-dd'T'HH:mm:ss.SS'Z'");
        } else {
            date = null;
        }
        // The ending date stays a raw string in the result; only its display text below is
        // reformatted.
        String endingDate = transactionHistoryModel.getEndingDate();
        PriceModel priceModel = transactionHistoryModel.getPrice();
        // A null price model skips the injected mapper and leaves price null.
        Price price = priceModel != null ? this.priceMapper.map(priceModel) : null;
        String locationName = transactionHistoryModel.getLocationName();
        String startingDateValue = transactionHistoryModel.getStartingDate();
        String formattedStartingDate;
        if (startingDateValue != null) {
            String locationTimeZone = transactionHistoryModel.getLocationTimeZone();
            // Reads the same input pattern as the parse above and writes day/month/year -
            // hour:minute, dropping seconds and fractions, in the location's time zone, which may
            // itself be null.
            formattedStartingDate = DateFormatter.reformat(startingDateValue, "yyyy-MM-dd'T'HH:mm:ss.SS'Z'", "dd/MM/yyyy - HH:mm", locationTimeZone);
        } else {
            formattedStartingDate = null;
        }
        String endingDateValue = transactionHistoryModel.getEndingDate();
        String formattedEndingDate;
        if (endingDateValue != null) {
            String locationTimeZone = transactionHistoryModel.getLocationTimeZone();
            // Uses the same patterns and time zone as the start, so both display strings share one
            // format.
            formattedEndingDate = DateFormatter.reformat(endingDateValue, "yyyy-MM-dd'T'HH:mm:ss.SS'Z'", "dd/MM/yyyy - HH:mm", locationTimeZone);
        } else {
            formattedEndingDate = null;
        }
        String orderId = transactionHistoryModel.getOrderId();
        Double consumptionValue = transactionHistoryModel.getConsumption();
        // E.g. 12345.0 becomes 12.345; the division is done in double and only then narrowed to
        // Float, and a null consumption stays null.
        Float scaledConsumption;
        if (consumptionValue != null) {
            // consumption divided by 1000
            scaledConsumption = (float) (consumptionValue / 1000);
        } else {
            scaledConsumption = null;
        }
        TokenDetailSubscriptionModel tokenDetails = transactionHistoryModel.getTokenDetails();
        TokenDetailSubscription tokenDetailSubscription;
        if (tokenDetails != null) {
            // Only the id, serial and RFID tag are carried into the domain token detail, in that
            // order.
            tokenDetailSubscription = new TokenDetailSubscription(tokenDetails.getId(), tokenDetails.getSerial(), tokenDetails.getRfidTag());
        } else {
            tokenDetailSubscription = null;
        }
        String locationTimeZone = transactionHistoryModel.getLocationTimeZone();
        // Fourteen positional arguments; their order must match the TransactionHistory
        // constructor.
        return new TransactionHistory(consumption, status, id, transactionType, date, endingDate, price, locationName, formattedStartingDate, formattedEndingDate, orderId, scaledConsumption, tokenDetailSubscription, locationTimeZone);
    }
}
