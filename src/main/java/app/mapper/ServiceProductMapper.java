/*
 * Builds a domain service product from its API model. Name, description and price are required and
 * checked in that order, and each missing one raises NullPointerException with its own message.
 * The price goes through the injected price mapper. Product type and billing periodicity are
 * mapped by local switches that fall back to UNKNOWN, and sub-eMSP entries are copied into domain
 * SubEmsp objects.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.SubEmspModel;
import com.draririo.ev.msp.api.models.product.BillingPeriodicityModel;
import com.draririo.ev.msp.api.models.product.PriceModel;
import com.draririo.ev.msp.api.models.product.ServiceProductModel;
import com.draririo.ev.msp.api.models.product.ServiceProductTypeModel;
import com.draririo.ev.msp.domain.models.SubEmsp;
import com.draririo.ev.msp.domain.models.product.BillingPeriodicity;
import com.draririo.ev.msp.domain.models.product.Price;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.domain.models.product.ServiceProductType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProductMapper {
    public final PriceModelMapper priceMapper;
    public final ServiceProductTypeMapper serviceProductTypeMapper;
    public final BillingPeriodicityMapper billingPeriodicityMapper;
    public final Collector emspMapper;

    /**
     * All four collaborators are null-checked before assignment.
     */
    public ServiceProductMapper( PriceModelMapper priceModelMapper,  ServiceProductTypeMapper serviceProductTypeModelMapper,  BillingPeriodicityMapper billingPeriodicityModelMapper, Collector emspModelMapper) {
        Intrinsics.checkNotNullParameter(priceModelMapper, "priceModelMapper");
        Intrinsics.checkNotNullParameter(serviceProductTypeModelMapper, "serviceProductTypeModelMapper");
        Intrinsics.checkNotNullParameter(billingPeriodicityModelMapper, "billingPeriodicityModelMapper");
        Intrinsics.checkNotNullParameter(emspModelMapper, "emspModelMapper");
        
        priceMapper = priceModelMapper;
        serviceProductTypeMapper = serviceProductTypeModelMapper;
        billingPeriodicityMapper = billingPeriodicityModelMapper;
        emspMapper = emspModelMapper;
    }

    /**
     * Throws for a null model before any field is read.
     */
    public final ServiceProduct toServiceProduct( ServiceProductModel type) {
        Intrinsics.checkNotNullParameter(type, "type");
       
        String name = type.getName();
        // Required fields are checked one at a time, so only the first missing one is reported.
        if (name == null) {
            throw new NullPointerException("service product name should not be null");
        } else {
            String description = type.getDescription();
            if (description == null) {
                throw new NullPointerException("service product Description should not be null");
            } else {
                PriceModel priceModel = type.getPrice();
                if (priceModel == null) {
                    throw new NullPointerException("service product price should not be null");
                }
                // Price conversion is delegated, so its rules and failures come from
                // PriceModelMapper.
                Price price = this.priceMapper.map(priceModel);

                // The badge flag is read directly into a primitive boolean.
                boolean badgeIncluded = type.getBadgeIncluded();

                ServiceProductTypeModel productTypeModel = type.getType();
                ServiceProductType productType;
                // A null product type degrades to UNKNOWN instead of failing, unlike name,
                // description and price.
                if (productTypeModel == null) {
                    productType = ServiceProductType.UNKNOWN;
                } else {
                    switch (productTypeModel) {
                        case SERVICE:
                            productType = ServiceProductType.SERVICE;
                            break;
                        case CHARGE:
                            productType = ServiceProductType.CHARGE;
                            break;
                        case RESERVATION:
                            productType = ServiceProductType.RESERVATION;
                            break;
                        case PAY_AS_YOU_GO:
                            productType = ServiceProductType.PAY_AS_YOU_GO;
                            break;
                        // Unlisted constants also map to UNKNOWN, so a new API type is accepted
                        // without error.
                        default:
                            productType = ServiceProductType.UNKNOWN;
                    }
                }

                // Product key, voucher code and subscription profile are copied as they are and
                // may be null.
                String productKey = type.getProductKey();
                String voucherCode = type.getVoucherCode();
                String subscriptionProfile = type.getSubscriptionProfile();

                BillingPeriodicityModel periodicityModel = type.getBillingPeriodicity();
                BillingPeriodicity periodicity;
                // Periodicity follows the same pattern: null or unlisted values become UNKNOWN,
                // and the rest map by name.
                if (periodicityModel == null) {
                    periodicity = BillingPeriodicity.UNKNOWN;
                } else {
                    switch (periodicityModel) {
                        case MONTH:
                            periodicity = BillingPeriodicity.MONTH;
                            break;
                        case ONE_OFF:
                            periodicity = BillingPeriodicity.ONE_OFF;
                            break;
                        case WEEK:
                            periodicity = BillingPeriodicity.WEEK;
                            break;
                        case YEAR:
                            periodicity = BillingPeriodicity.YEAR;
                            break;
                        default:
                            periodicity = BillingPeriodicity.UNKNOWN;
                    }
                }

                List<SubEmspModel> subEmspModels = type.getSubEmspList();
                List subEmsps;
                // Null entries in the list are dropped; each remaining entry becomes a SubEmsp
                // built from its code and description. Example: [a, null, b] yields two SubEmsp
                // objects in that order.
                if (subEmspModels != null) {
                    ArrayList mappedSubEmsps = new ArrayList<>();
                    for (SubEmspModel subEmspModel : subEmspModels) {
                        SubEmsp subEmsp = null;
                        if (subEmspModel != null) {
                            subEmsp = new SubEmsp(subEmspModel.getCode(), subEmspModel.getDescription());
                        }

                        if (subEmsp != null) {
                            mappedSubEmsps.add(subEmsp);
                        }
                    }
                    subEmsps = mappedSubEmsps;
                } else {
                    // A missing list becomes Kotlin's shared empty list object, so subEmsps is
                    // never null.
                    subEmsps = EmptyList.INSTANCE;
                }

                // The selected sub-eMSP is copied as a plain string and is not checked against the
                // mapped list.
                String selectedSubEmsp = type.getSelectedSubEmsp();
                boolean validationRequired = type.getValidationRequired();
                 
                // The slot between selectedSubEmsp and validationRequired is always passed as null
                // by this mapper.
                return new ServiceProduct(name, description, price, badgeIncluded, productType, productKey, voucherCode, subscriptionProfile, periodicity, subEmsps, selectedSubEmsp, null, validationRequired);
            }
        }
    }
}
