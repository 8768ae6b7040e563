/*
 * Converts a PaymentCallback into a ProductOrderPayAsYouModel request in one pass through toModel.
 * The customer, each product, each terms acceptance, the browser info, card type and secure-infos
 * map are translated in that order. Nested parts such as billing address, price, product type,
 * token detail and pre-authorization are mapped inline, and an absent optional part becomes null
 * in the model. Address, currency and card type go through static mapper methods, while terms
 * acceptances go through the injected termsAcceptanceMapper.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.AddressModel;
import com.draririo.ev.msp.api.models.CardTypeModel;
import com.draririo.ev.msp.api.models.account.FCMModel;
import com.draririo.ev.msp.api.models.product.BrowserInfoModel;
import com.draririo.ev.msp.api.models.product.CurrencyModel;
import com.draririo.ev.msp.api.models.product.CustomerModel;
import com.draririo.ev.msp.api.models.product.FiservSecureInfosModel;
import com.draririo.ev.msp.api.models.product.PreAuthorizationModel;
import com.draririo.ev.msp.api.models.product.PriceModel;
import com.draririo.ev.msp.api.models.product.ProductModel;
import com.draririo.ev.msp.api.models.product.ProductOrderPayAsYouModel;
import com.draririo.ev.msp.api.models.product.ProductTypeModel;
import com.draririo.ev.msp.api.models.product.TokenDetailProductModel;
import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel;
import com.draririo.ev.msp.domain.models.BrowserInfo;
import com.draririo.ev.msp.domain.models.TokenDetailSubscription;
import com.draririo.ev.msp.domain.models.account.Address;
import com.draririo.ev.msp.domain.models.product.Price;
import com.draririo.ev.msp.domain.models.product.Product;
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.model.mapper.CardTypeMapper;
import app.model.mapper.TermsAcceptanceMapper;

import app.models.Customer;

import com.draririo.ev.msp.domain.models.product.Currency;
import app.payment.PaymentCallback;
import com.draririo.ev.msp.domain.models.product.PreAuthorization;
import com.draririo.ev.msp.domain.models.product.ProductType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProductOrderMapper {
    public final CustomerModelMapper customerMapper;
    public final ProductModelMapper productMapper;
    public final TermsAcceptanceMapper termsAcceptanceMapper;
    public final BrowserInfoMapper browserInfoMapper;
    public final CardTypeMapper cardTypeMapper;

    /**
     * Each dependency is null-checked before any field is set; a null throws with the quoted
     * model-mapper name rather than the Java parameter name.
     */
    public ProductOrderMapper(CustomerModelMapper customerMapper, ProductModelMapper productMapper, TermsAcceptanceMapper termsAcceptanceMapper, BrowserInfoMapper browserInfoMapper, CardTypeMapper cardTypeMapper) {
        Intrinsics.checkNotNullParameter(customerMapper, "customerModelMapper");
        Intrinsics.checkNotNullParameter(productMapper, "productModelMapper");
        Intrinsics.checkNotNullParameter(termsAcceptanceMapper, "termsAcceptanceModelMapper");
        Intrinsics.checkNotNullParameter(browserInfoMapper, "browserInfoModelMapper");
        Intrinsics.checkNotNullParameter(cardTypeMapper, "cardTypeModelMapper");
        this.customerMapper = customerMapper;
        this.productMapper = productMapper;
        this.termsAcceptanceMapper = termsAcceptanceMapper;
        this.browserInfoMapper = browserInfoMapper;
        this.cardTypeMapper = cardTypeMapper;
    }

    /**
     * Reads the callback without changing it and returns a new model; the products and
     * termsAcceptances lists are iterated directly, so they must be non-null, though either may be
     * empty and then yields an empty list.
     */
    public final ProductOrderPayAsYouModel toModel(PaymentCallback paymentCallback) {
        Intrinsics.checkNotNullParameter(paymentCallback, "type");
        // A null customer leaves customerModel null; otherwise the customer's fields are copied
        // unchanged apart from the address and token wrapping below.
        Customer customer = paymentCallback.customer;
        CustomerModel customerModel;
        if (customer != null) {
            String userId = customer.userId;
            String email = customer.email;
            String firstName = customer.firstName;
            String lastName = customer.lastName;
            String countryOfResidence = customer.countryOfResidence;
            String telephoneNumber = customer.telephoneNumber;
            Address address = customer.billingAddress;
            AddressModel addressModel;
            // Billing address is optional, so AddressMapper.toModel is called only when one is
            // present.
            if (address != null) {
                addressModel = AddressMapper.toModel(address);
            } else {
                addressModel = null;
            }
            String locale = customer.locale;
            boolean shouldRegister = customer.shouldRegister;
            String firebaseToken = customer.firebaseToken;
            // The token is wrapped in an FCMModel only when present, so a customer without one
            // sends a null FCM field.
            FCMModel fcmModel = firebaseToken != null ? new FCMModel(firebaseToken) : null;
            // Arguments are positional and must keep this order to match the CustomerModel
            // constructor.
            customerModel = new CustomerModel(userId, email, firstName, lastName, countryOfResidence, telephoneNumber, addressModel, locale, shouldRegister, fcmModel);
        } else {
            customerModel = null;
        }
        Iterable<Product> products = (Iterable<Product>) paymentCallback.products;
        // Presizes the list to the collection's size, or to 10 when the Iterable is not a
        // Collection; this only sets capacity, not the result.
        int size = CollectionsKt.collectionSizeOrDefault(products, 10);
        ArrayList<ProductModel> productModels = new ArrayList<>(size);
        // One ProductModel is added per product, so the output list keeps the input order and
        // length.
        for (Product product : products) {
            // A null element in the products list throws here.
            Intrinsics.checkNotNullParameter(product, "type");
            String description = product.description;
            Price price = product.price;
            PriceModel priceModel;
            if (price != null) {
                Double amount = price.amount;
                // price.currency is passed without a null check and toCurrencyModel rejects null,
                // so a Price must carry a currency; a currency whose ordinal is above 2 yields a
                // null currencyModel.
                CurrencyModel currencyModel = CurrencyMapper.toCurrencyModel(price.currency);
                priceModel = new PriceModel(amount, currencyModel);
            } else {
                priceModel = null;
            }
            String productKey = product.productKey;
            String name = product.name;
            ProductType productType = product.type;
            ProductTypeModel productTypeModel;
            if (productType != null) {
                // Maps by ordinal: 0 gives SERVICE, 1 CHARGE, 2 RESERVATION, 3 PAY_AS_YOU_GO, any
                // other null; reordering ProductType changes this result.
                int ordinal = productType.ordinal();
                productTypeModel = ordinal != 0
                        ? ordinal != 1
                        ? ordinal != 2 ? ordinal != 3 ? null : ProductTypeModel.PAY_AS_YOU_GO
                        : ProductTypeModel.RESERVATION : ProductTypeModel.CHARGE : ProductTypeModel.SERVICE;
            } else {
                productTypeModel = null;
            }
            String chargePointId = product.chargePointId;
            Double connectorId = product.connectorId;
            List priceDescriptions = product.priceDescriptions;
            Boolean isBadgeIncluded = product.isBadgeIncluded;
            String subscriptionProfile = product.subscriptionProfile;
            Boolean badgeIncluded = product.badgeIncluded;
            Integer evseId = product.evseId;
            String tokenId = product.tokenId;
            String msFormatedTime = product.msFormatedTime;
            TokenDetailSubscription tokenDetailSubscription = product.tokenDetail;
            TokenDetailProductModel tokenDetailProductModel;
            // TokenDetailProductModel takes the RFID tag first, then id and serial, whereas
            // TokenDetailSubscription is built as id, serial, rfidTag.
            if (tokenDetailSubscription != null) {
                String tokenDetailId = tokenDetailSubscription.id;
                String serial = tokenDetailSubscription.serial;
                String rfidTag = tokenDetailSubscription.rfidTag;
                // tokens are sent as ISO 14443 contactless cards
                tokenDetailProductModel = new TokenDetailProductModel(rfidTag, tokenDetailId, serial, "ISO14443");
            } else {
                tokenDetailProductModel = null;
            }
            PreAuthorization preAuthorization = product.preAuthorization;
            PreAuthorizationModel preAuthorizationModel;
            if (preAuthorization != null) {
                // The float is multiplied in float arithmetic before widening to Double, e.g. 12.5
                // becomes 1250.0; a null amount stays null.
                Float preAuthorizationAmount = preAuthorization.amount;
                // amount scaled by 100
                Double scaledAmount = preAuthorizationAmount != null ? Double.valueOf(preAuthorizationAmount.floatValue() * 100) : null;
                Currency currencyCode = preAuthorization.currency;
                CurrencyModel currencyModel;
                // Unlike the price currency above, a null currency here is allowed and gives a
                // null currencyModel.
                if (currencyCode != null) {
                    currencyModel = CurrencyMapper.toCurrencyModel(currencyCode);
                } else {
                    currencyModel = null;
                }
                // A pre-authorization is still sent when both its amount and currency are null.
                preAuthorizationModel = new PreAuthorizationModel(scaledAmount, currencyModel);
            } else {
                preAuthorizationModel = null;
            }
            String costDescriptionLink = product.costDescriptionLink;
            // Seventeen positional arguments; their order must match the ProductModel constructor,
            // and the two badge flags are passed as separate values.
            productModels.add(new ProductModel(description, priceModel, productKey, name, productTypeModel, chargePointId, connectorId, priceDescriptions, isBadgeIncluded, subscriptionProfile, badgeIncluded, evseId, tokenId, msFormatedTime, tokenDetailProductModel, preAuthorizationModel, costDescriptionLink));
        }
        Iterable<TermsAcceptance> termsAcceptances = (Iterable<TermsAcceptance>) paymentCallback.termsAcceptances;
        int termsSize = CollectionsKt.collectionSizeOrDefault(termsAcceptances, 10);
        ArrayList<TermsAcceptanceModel> termsAcceptanceModels = new ArrayList<>(termsSize);
        // Each terms acceptance goes through the injected mapper in input order; a null or failing
        // element stops the whole conversion.
        for (TermsAcceptance termsAcceptance : termsAcceptances) {
            termsAcceptanceModels.add(this.termsAcceptanceMapper.toModel(termsAcceptance));
        }
        String orderReference = paymentCallback.orderReference;
        BrowserInfo browserInfo = paymentCallback.browserInfo;
        BrowserInfoModel browserInfoModel;
        // Browser info is optional; when present its eight fields, timeZoneOffset included, are
        // copied unchanged.
        if (browserInfo != null) {
            boolean javaEnabled = browserInfo.javaEnabled;
            String language = browserInfo.language;
            int colorDepth = browserInfo.colorDepth;
            int screenHeight = browserInfo.screenHeight;
            int screenWidth = browserInfo.screenWidth;
            String timeZone = browserInfo.timeZoneOffset;
            String userAgent = browserInfo.userAgent;
            boolean javaScriptEnabled = browserInfo.javascriptEnabled;
            browserInfoModel = new BrowserInfoModel(javaEnabled, language, colorDepth, screenHeight, screenWidth, timeZone, userAgent, javaScriptEnabled);
        } else {
            browserInfoModel = null;
        }
        // cardType is passed without a null check, unlike the other optional parts.
        CardTypeModel cardTypeModel = CardTypeMapper.toCardTypeModel(paymentCallback.cardType);
        Map fiservSecureInfos = paymentCallback.fiservSecureInfos;
        // The secure-infos map is wrapped only when present; a null map leaves the model field
        // null.
        FiservSecureInfosModel fiservSecureInfosModel = fiservSecureInfos != null ? new FiservSecureInfosModel(fiservSecureInfos) : null;
        Boolean saveCard = paymentCallback.saveCard;
        // saveCard is a Boolean and may be null; it is passed through unchanged.
        return new ProductOrderPayAsYouModel(customerModel, productModels, termsAcceptanceModels, orderReference, browserInfoModel, cardTypeModel, fiservSecureInfosModel, saveCard);
    }
}
