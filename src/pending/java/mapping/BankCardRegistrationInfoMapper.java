package mapping;

import app.collection.CollectionPlusKt;
import app.emsp.model.BankCardRegistrationError;
import app.emsp.model.BankCardRegistrationErrorCode;
import app.emsp.model.BankCardRegistrationInfo;
import app.mapper.CurrencyMapper;
import app.model.CurrencyCode;
import app.text.StringUtils;
import app.util.RuntimeChecks;

import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationInfoModel;
import com.draririo.ev.msp.api.models.product.CurrencyModel;

import java.util.Arrays;
import java.util.List;

/**
 * Converts bank card registration info between the API model and the domain model in both
 * directions.
 */
public final class BankCardRegistrationInfoMapper {
    public final CurrencyMapper currencyModelMapper;
    public final BankCardTokenStringMapper bankCardTokenStringMapper;

    public BankCardRegistrationInfoMapper(
            CurrencyMapper currencyModelMapper,
            BankCardTokenStringMapper bankCardTokenStringMapper
    ) {
        RuntimeChecks.requireNonNullParameter(currencyModelMapper, "currencyModelMapper");
        RuntimeChecks.requireNonNullParameter(bankCardTokenStringMapper, "bankCardTokenStringMapper");
        this.currencyModelMapper = currencyModelMapper;
        this.bankCardTokenStringMapper = bankCardTokenStringMapper;
    }

    /**
     * Access key, preregistration data and registration URL are required; id and user id may be
     * null and pass through.
     */
    public final BankCardRegistrationInfo toDomainModel(BankCardRegistrationInfoModel type) {
        BankCardRegistrationError bankCardRegistrationError;

        String id = type.getId();
        String userId = type.getUserId();
        String accessKey = type.getAccessKey();

        if (accessKey == null) throw new NullPointerException("access key should not be null");

        String preregistrationData = type.getPreregistrationData();

        if (preregistrationData == null) throw new NullPointerException("preregistrationData key should not be null");

        String cardRegistrationUrl = type.getCardRegistrationUrl();

        if (cardRegistrationUrl == null) throw new NullPointerException("cardRegistrationUrl key should not be null");

        String registrationData = type.getRegistrationData();

        if (registrationData != null) {
            BankCardTokenStringMapper mapper = this.bankCardTokenStringMapper;
            mapper.getClass();

            // Registration data has the form "<code>=<value>"
            List<String> parts = StringUtils.split(registrationData, new String[]{"="}, 0, 6);
            // The part before the first "=" selects the error code: "data" maps to DATA,
            // "errorCode" to ERROR_CODE, anything else to UNKNOWN.
            String key = (String) CollectionPlusKt.first(parts);
            mapper.tokenTypeStringMapper.getClass();

            BankCardRegistrationErrorCode bankCardRegistrationErrorCode;
            BankCardRegistrationErrorCode dataCode = BankCardRegistrationErrorCode.DATA;

            if (RuntimeChecks.areEqual(key, "data")) bankCardRegistrationErrorCode = dataCode;

            else {
                bankCardRegistrationErrorCode = BankCardRegistrationErrorCode.ERROR_CODE;
                if (!RuntimeChecks.areEqual(key, "errorCode"))
                    bankCardRegistrationErrorCode = BankCardRegistrationErrorCode.UNKNOWN;
            }

            // Data without "=" throws here, so a value is always required after the code.
            if (parts.size() <= 1) {
                throw null;
            } else {
                // For "errorCode=42" the code is ERROR_CODE and the value is "42".
                String value = parts.get(1);
                bankCardRegistrationError = new BankCardRegistrationError(bankCardRegistrationErrorCode, value, null, null, 12);
            }
        } else {
            bankCardRegistrationError = null;
        }

        CurrencyModel currency = type.getCurrency();
        this.currencyModelMapper.getClass();
        CurrencyCode currencyCode = CurrencyMapper.toCurrencyType(currency);

        Boolean shouldRegisterCard = type.getShouldRegisterCard();
        // A missing register flag is read as false.
        boolean registerCard = shouldRegisterCard == null ? false : shouldRegisterCard;

        return new BankCardRegistrationInfo(id, userId, accessKey, preregistrationData, cardRegistrationUrl, bankCardRegistrationError, currencyCode, registerCard);
    }

    public final BankCardRegistrationInfoModel toApiModel(BankCardRegistrationInfo type) {
        RuntimeChecks.requireNonNullParameter(type, "type");

        String id = type.id;
        String userId = type.userId;
        String accessKey = type.accessKey;
        String preregistrationData = type.preregistrationData;
        String cardRegistrationUrl = type.cardRegistrationUrl;

        String data;
        BankCardRegistrationError registrationError = type.registrationError;

        if (registrationError != null) {
            this.bankCardTokenStringMapper.getClass();
            // Joins code value and error value with "=", so ERROR_CODE with "42" becomes
            // "errorCode=42" when that is its value.
            data = String.format("%s%s%s", Arrays.copyOf(new Object[]{registrationError.code.value, "=", registrationError.value}, 3));
            RuntimeChecks.requireNonNullValue(data, "format(...)");
        } else {
            data = null;
        }

        this.currencyModelMapper.getClass();
        CurrencyModel currencyModel = CurrencyMapper.toCurrencyModel(type.currencyCode);

        // The flag is passed back as stored, without the null default used when reading.
        Boolean shouldRegisterCard = type.shouldRegisterCard;

        return new BankCardRegistrationInfoModel(id, userId, accessKey, preregistrationData, cardRegistrationUrl, data, currencyModel, shouldRegisterCard);
    }
}
