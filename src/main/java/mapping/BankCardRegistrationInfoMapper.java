package mapping;

import kotlin.collections.CollectionsKt;
import app.emsp.model.BankCardToken;
import app.emsp.model.BankCardRegistrationErrorCode;
import app.emsp.model.BankCardRegistrationInfo;
import app.mapper.CurrencyMapper;
import com.draririo.ev.msp.domain.models.product.Currency;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationInfoModel;
import com.draririo.ev.msp.api.models.product.CurrencyModel;

import java.util.Arrays;
import java.util.List;

public final class BankCardRegistrationInfoMapper {
    public final CurrencyMapper currencyModelMapper;
    public final BankCardTokenStringMapper bankCardTokenStringMapper;

    public BankCardRegistrationInfoMapper(
            CurrencyMapper currencyModelMapper,
            BankCardTokenStringMapper bankCardTokenStringMapper
    ) {
        Intrinsics.checkNotNullParameter(currencyModelMapper, "currencyModelMapper");
        Intrinsics.checkNotNullParameter(bankCardTokenStringMapper, "bankCardTokenStringMapper");
        this.currencyModelMapper = currencyModelMapper;
        this.bankCardTokenStringMapper = bankCardTokenStringMapper;
    }

    /**
     * A null model throws a NullPointerException from the first getter call.
     */
    public final BankCardRegistrationInfo toDomainModel(BankCardRegistrationInfoModel type) {
        BankCardToken bankCardRegistrationError;

        String id = type.getId();
        String userId = type.getUserId();
        String accessKey = type.getAccessKey();

        // The three required strings are checked in order, so when several are missing the message
        // names the access key first.
        if (accessKey == null) throw new NullPointerException("access key should not be null");

        String preregistrationData = type.getPreregistrationData();

        if (preregistrationData == null) throw new NullPointerException("preregistrationData key should not be null");

        String cardRegistrationUrl = type.getCardRegistrationUrl();

        if (cardRegistrationUrl == null) throw new NullPointerException("cardRegistrationUrl key should not be null");

        String registrationData = type.getRegistrationData();

        if (registrationData != null) {
            BankCardTokenStringMapper mapper = this.bankCardTokenStringMapper;
            // getClass() only dereferences the field; the parsing below is done inline rather than
            // through a method of the mapper.
            mapper.getClass();

            // Registration data has the form "<code>=<value>"
            List<String> parts = StringsKt.split(registrationData, new String[]{"="}, false, 2);
            // With limit 2, only the first '=' splits: "errorCode=E=1" gives the key "errorCode"
            // and the value "E=1", while a string with no '=' gives a single part.
            String key = (String) CollectionsKt.first(parts);
            mapper.tokenTypeStringMapper.getClass();

            BankCardRegistrationErrorCode bankCardRegistrationErrorCode;
            BankCardRegistrationErrorCode dataCode = BankCardRegistrationErrorCode.DATA;

            // Key matching is exact and case-sensitive: "data" gives DATA, "errorCode" gives
            // ERROR_CODE, and any other key gives UNKNOWN.
            if (Intrinsics.areEqual(key, "data")) bankCardRegistrationErrorCode = dataCode;

            else {
                bankCardRegistrationErrorCode = BankCardRegistrationErrorCode.ERROR_CODE;
                if (!Intrinsics.areEqual(key, "errorCode"))
                    bankCardRegistrationErrorCode = BankCardRegistrationErrorCode.UNKNOWN;
            }

            // Registration data lacking '=' has one part, and throwing null raises a
            // NullPointerException, so the whole mapping fails instead of producing a token.
            if (parts.size() <= 1) {
                throw null;
            } else {
                String value = parts.get(1);
                // The last two token fields are left null; for example "data=abc" yields a DATA
                // token with the value "abc".
                bankCardRegistrationError = new BankCardToken(bankCardRegistrationErrorCode, value, null, null);
            }
        } else {
            bankCardRegistrationError = null;
        }

        CurrencyModel currency = type.getCurrency();
        this.currencyModelMapper.getClass();
        // Currency conversion is a static call; the mapper instance above is only dereferenced.
        Currency currencyCode = CurrencyMapper.toCurrencyType(currency);

        Boolean shouldRegisterCard = type.getShouldRegisterCard();
        // A missing register flag becomes false rather than failing.
        boolean registerCard = shouldRegisterCard == null ? false : shouldRegisterCard;

        return new BankCardRegistrationInfo(id, userId, accessKey, preregistrationData, cardRegistrationUrl, bankCardRegistrationError, currencyCode, registerCard);
    }

    public final BankCardRegistrationInfoModel toApiModel(BankCardRegistrationInfo type) {
        Intrinsics.checkNotNullParameter(type, "type");

        String id = type.id;
        String userId = type.userId;
        String accessKey = type.accessKey;
        String preregistrationData = type.preregistrationData;
        String cardRegistrationUrl = type.cardRegistrationUrl;

        String data;
        BankCardToken registrationError = type.registrationData;

        if (registrationError != null) {
            this.bankCardTokenStringMapper.getClass();
            data = String.format("%s%s%s", Arrays.copyOf(new Object[]{registrationError.bankCardTokenType.value, "=", registrationError.value}, 3));
            Intrinsics.checkNotNullExpressionValue(data, "format(...)");
        } else {
            data = null;
        }

        this.currencyModelMapper.getClass();
        CurrencyModel currencyModel = CurrencyMapper.toCurrencyModel(type.currency);

        Boolean shouldRegisterCard = type.shouldRegisterCard;

        return new BankCardRegistrationInfoModel(id, userId, accessKey, preregistrationData, cardRegistrationUrl, data, currencyModel, shouldRegisterCard);
    }
}
