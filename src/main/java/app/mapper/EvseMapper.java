/*
 * Converts an API EVSE model into the domain Evse in one pass through toEvse. The EVSE status is
 * mapped first through the ordinal table in EvseStatusTypeModelSwitchMap, and that one result is
 * reused for every connector. Services, products and parking restrictions are then converted list
 * by list. A null source list stays null in the output, and an empty one becomes an empty list.
 * Product prices go through the price mapper held by the injected ProductModelMapper, while
 * product types and parking restrictions are picked through their own ordinal tables.
 */
package app.mapper;

import app.domain.Connector;
import com.draririo.ev.msp.domain.models.ConnectorCode;
import app.domain.ConnectorStatus;
import app.domain.Evse;
import app.domain.ServiceProfile;
import app.domain.ServiceProfileType;
import com.draririo.ev.msp.domain.models.account.ParkingRestrictionType;
import com.draririo.ev.msp.domain.models.product.Currency;
import com.draririo.ev.msp.domain.models.product.PreAuthorization;
import com.draririo.ev.msp.domain.models.product.ProductType;
import com.draririo.ev.msp.api.models.ConnectorCodeModel;
import com.draririo.ev.msp.api.models.ConnectorModel;
import com.draririo.ev.msp.api.models.EvseModel;
import com.draririo.ev.msp.api.models.EvseStatusTypeModel;
import com.draririo.ev.msp.api.models.ServiceProfileModel;
import com.draririo.ev.msp.api.models.ServiceProfileTypeModel;
import com.draririo.ev.msp.api.models.account.ParkingRestrictionTypeModel;
import com.draririo.ev.msp.api.models.product.CurrencyModel;
import com.draririo.ev.msp.api.models.product.PreAuthorizationModel;
import com.draririo.ev.msp.api.models.product.PriceModel;
import com.draririo.ev.msp.api.models.product.ProductModel;
import com.draririo.ev.msp.api.models.product.ProductTypeModel;
import com.draririo.ev.msp.api.models.product.TokenDetailProductModel;
import com.draririo.ev.msp.domain.models.TokenDetailSubscription;
import com.draririo.ev.msp.domain.models.product.Price;
import com.draririo.ev.msp.domain.models.product.Product;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class EvseMapper {
    public final ConnectorCodeModelMapper connectorCodeModelMapper;
    public final ProductModelMapper productModelMapper;
    public final ParkingRestrictionTypeModelMapper parkingRestrictionTypeModelMapper;
    public final EvseStatusTypeModelMapper evseStatusTypeModelMapper;

    /**
     * All four collaborators are required, and a null for any of them throws before any field is
     * assigned.
     */
    public EvseMapper(ConnectorCodeModelMapper connectorCodeModelMapper, ProductModelMapper productModelMapper, ParkingRestrictionTypeModelMapper parkingRestrictionTypeModelMapper, EvseStatusTypeModelMapper evseStatusTypeModelMapper) {
        Intrinsics.checkNotNullParameter(connectorCodeModelMapper, "connectorCodeModelMapper");
        Intrinsics.checkNotNullParameter(productModelMapper, "productModelMapper");
        Intrinsics.checkNotNullParameter(parkingRestrictionTypeModelMapper, "parkingRestrictionTypeModelMapper");
        Intrinsics.checkNotNullParameter(evseStatusTypeModelMapper, "evseStatusTypeModelMapper");
        this.connectorCodeModelMapper = connectorCodeModelMapper;
        this.productModelMapper = productModelMapper;
        this.parkingRestrictionTypeModelMapper = parkingRestrictionTypeModelMapper;
        this.evseStatusTypeModelMapper = evseStatusTypeModelMapper;
    }

    /**
     * Throws on a null model. Most missing scalar fields pass through as null, except the id,
     * which becomes an empty string, the service token flag, which becomes false, and the token
     * count, which becomes 0.
     */
    public final Evse toEvse(EvseModel evseModel) {
        Intrinsics.checkNotNullParameter(evseModel, "type");
        EvseStatusTypeModel evseStatus = evseModel.getStatus();
        ConnectorStatus status;
        // Case numbers come from EvseStatusTypeModelSwitchMap. For example, CHARGING has entry 4
        // and lands in the OCCUPIED group, and OUTOFORDER has entry 10 and gives UNAVAILABLE. A
        // null status uses -1 and a constant with no table entry reads 0, and both reach the
        // default UNKNOWN.
        switch (evseStatus == null ? -1
                : EvseStatusTypeModelSwitchMap.$SwitchMap$com$total$ev$msp$api$models$EvseStatusTypeModel[evseStatus.ordinal()]) {
            case 1:
            case 2:
                status = ConnectorStatus.AVAILABLE;
                break;
            case 3:
            case 4:
            case 5:
                status = ConnectorStatus.OCCUPIED;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                status = ConnectorStatus.UNAVAILABLE;
                break;
            case 11:
            case 12:
            case 13:
                status = ConnectorStatus.UNKNOWN;
                break;
            default:
                status = ConnectorStatus.UNKNOWN;
                break;
        }

        // The id is the one top-level string replaced when missing, so the domain Evse never
        // receives a null id.
        String id = evseModel.getId();
        if (id == null) {
            id = "";
        }

        String emi3 = evseModel.getEmi3();
        String name = evseModel.getName();
        String parkingOccupied = evseModel.getParkingOccupied();
        List<ConnectorModel> connectorModels = evseModel.getConnectors();
        ArrayList connectors;
        // Connectors without a type are dropped rather than kept as null, so the result can be
        // shorter than the source list. That is why it is not presized. A null element in the
        // source list throws on getType.
        if (connectorModels != null) {
            connectors = new ArrayList<>();
            for (ConnectorModel model : connectorModels) {
                ConnectorCodeModel codeModel = model.getType();
                Connector connector;
                if (codeModel != null) {
                    Double connectorId = model.getId();
                    ConnectorCode connectorCode = ConnectorCodeModelMapper.mapConnectorCode(codeModel);
                    // Each connector takes the EVSE-level status computed above rather than a
                    // status of its own, and its final flag is the literal false.
                    connector = new Connector(connectorId, connectorCode, status, false);
                } else {
                    connector = null;
                }
                if (connector != null) {
                    connectors.add(connector);
                }
            }
        } else {
            connectors = null;
        }

        String serviceGroup = evseModel.getServiceGroup();
        List<ServiceProfileModel> serviceModels = evseModel.getServices();
        ArrayList services;
        if (serviceModels != null) {
            // The list is presized to the source list's size; the 10 is only a fallback for
            // iterables that are not collections. Every element yields exactly one ServiceProfile,
            // so a null element throws instead of being skipped.
            services = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceModels, 10));
            for (ServiceProfileModel model : serviceModels) {
                String serviceId = model.getId();
                String serviceName = model.getName();
                String description = model.getDescription();
                String cpoServiceId = model.getCpoServiceId();
                ServiceProfileTypeModel typeModel = model.getType();
                // Types are matched by constant name, so a model constant with no same-named
                // ServiceProfileType makes valueOf throw IllegalArgumentException and aborts the
                // whole conversion.
                ServiceProfileType serviceType = typeModel != null ? ServiceProfileType.valueOf(typeModel.name()) : null;
                String preAuthorization = model.getPreAuthorization();
                String price = model.getPrice();
                String currency = model.getCurrency();
                String priceSchemeId = model.getPriceSchemeId();
                String timezone = model.getTimezone();
                String duration = model.getDuration();
                Boolean tokenControl = model.getTokenControl();
                // A missing token-control flag counts as disabled, and below, a missing token
                // limit counts as 0.
                boolean tokenControlEnabled = tokenControl != null ? tokenControl.booleanValue() : false;
                Integer maxTokens = model.getMaxTokens();
                int maxTokenCount = maxTokens != null ? maxTokens.intValue() : 0;
                List<Integer> expireReminder = model.getExpireReminder();
                services.add(new ServiceProfile(serviceId, serviceName, description, cpoServiceId,
                        serviceType, preAuthorization, price, currency, priceSchemeId, timezone,
                        duration, tokenControlEnabled, maxTokenCount, expireReminder));
            }
        } else {
            services = null;
        }

        List<ProductModel> productModels = evseModel.getProducts();
        ArrayList products;
        if (productModels != null) {
            products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productModels, 10));
            for (ProductModel model : productModels) {
                // Products are mapped inline here, and only the price mapper is read from the
                // injected ProductModelMapper. The check below throws if an element of the product
                // list is null.
                ProductModelMapper productMapper = this.productModelMapper;
                Intrinsics.checkNotNullParameter(model, "type");
                String description = model.getDescription();
                PriceModel priceModel = model.getPrice();
                // A missing price stays null instead of being passed to the price mapper.
                Price price = priceModel != null ? productMapper.priceMapper.map(priceModel) : null;
                String productKey = model.getProductKey();
                String productName = model.getName();
                ProductTypeModel productTypeModel = model.getType();
                ProductType productType;
                if (productTypeModel != null) {
                    // A type with no entry in ProductTypeModelSwitchMap reads 0 and becomes
                    // UNKNOWN. A missing type stays null, unlike the EVSE status, where null also
                    // becomes UNKNOWN.
                    switch (ProductTypeModelSwitchMap.$SwitchMap$com$total$ev$msp$api$models$product$ProductTypeModel[productTypeModel.ordinal()]) {
                        case 1:
                            productType = ProductType.SERVICE;
                            break;
                        case 2:
                            productType = ProductType.CHARGE;
                            break;
                        case 3:
                            productType = ProductType.RESERVATION;
                            break;
                        case 4:
                            productType = ProductType.PAY_AS_YOU_GO;
                            break;
                        default:
                            productType = ProductType.UNKNOWN;
                            break;
                    }
                } else {
                    productType = null;
                }

                String chargePointId = model.getChargePointId();
                Double connectorId = model.getConnectorId();
                List<String> priceDescriptions = model.getPriceDescriptions();
                Boolean badgeIncluded = model.isBadgeIncluded();
                String subscriptionProfile = model.getSubscriptionProfile();
                Boolean badgeIncluded1 = model.getBadgeIncluded();
                Integer evseId = model.getEvseId();
                String tokenId = model.getTokenId();
                String msFormatedTime = model.getMsFormatedTime();
                TokenDetailProductModel tokenDetail = model.getTokenDetail();
                TokenDetailSubscription subscription;
                // The subscription is built from the detail's badge id, serial and token id in
                // that order, and is null when no detail is sent.
                if (tokenDetail != null) {
                    subscription = new TokenDetailSubscription(tokenDetail.getBadgeId(), tokenDetail.getSerial(), tokenDetail.getTokenId());
                } else {
                    subscription = null;
                }

                PreAuthorizationModel preAuthorizationModel = model.getPreAuthorization();
                PreAuthorization preAuthorization;
                // A pre-authorization is created whenever the model has one, even if both its
                // amount and its currency are missing.
                if (preAuthorizationModel != null) {
                    Double amount = preAuthorizationModel.getAmount();
                    Float amountValue;
                    // For example, an amount of 1250.0 gives 1250.0 / 100 = 12.5, computed as a
                    // double and then narrowed to float.
                    if (amount != null) {
                        // amount is sent in cents
                        amountValue = (float) (amount / 100);
                    } else {
                        amountValue = null;
                    }
                    CurrencyModel currencyModel = preAuthorizationModel.getCurrency();
                    Currency currencyCode;
                    if (currencyModel != null) {
                        // The currency goes through the static CurrencyMapper, and a missing
                        // currency stays null inside the pre-authorization.
                        currencyCode = CurrencyMapper.toCurrencyType(currencyModel);
                    } else {
                        currencyCode = null;
                    }
                    preAuthorization = new PreAuthorization(amountValue, currencyCode);
                } else {
                    preAuthorization = null;
                }

                String costDescriptionLink = model.getCostDescriptionLink();
                products.add(new Product(description, price, productKey, productName, productType,
                        chargePointId, connectorId, priceDescriptions, badgeIncluded, subscriptionProfile,
                        badgeIncluded1, evseId, tokenId, msFormatedTime, subscription, preAuthorization,
                        costDescriptionLink));
            }
        } else {
            products = null;
        }

        // The maximum power is passed through unchanged as the power in watts, with no unit
        // conversion here.
        Integer powerInWatt = evseModel.getMaxPower();
        List<ParkingRestrictionTypeModel> restrictionModels = evseModel.getParkingRestrictions();
        ArrayList parkingRestrictions;
        if (restrictionModels != null) {
            parkingRestrictions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(restrictionModels, 10));
            for (ParkingRestrictionTypeModel model : restrictionModels) {
                // A null element gets -1, and a constant without a table entry reads 0. Each
                // element still yields exactly one restriction, so the output list has the input's
                // length.
                int index;
                if (model == null) {
                    index = -1;
                } else {
                    index = ParkingRestrictionTypeModelSwitchMap.$SwitchMap$com$total$ev$msp$api$models$account$ParkingRestrictionTypeModel[model.ordinal()];
                }
                // Entry 1 gives DISABLED and entry 2 gives MOTORCYCLES; every other index,
                // including -1 and 0, gives UNKNOWN.
                parkingRestrictions.add(index != 1 ? index != 2 ? ParkingRestrictionType.UNKNOWN : ParkingRestrictionType.MOTORCYCLES : ParkingRestrictionType.DISABLED);
            }
        } else {
            parkingRestrictions = null;
        }

        String physicalReference = evseModel.getPhysicalReference();
        String vendorId = evseModel.getVendorId();
        // The same status value is stored on the Evse itself and on each of its connectors.
        return new Evse(id, emi3, name, status, parkingOccupied,
                connectors, serviceGroup,
                services, products,
                powerInWatt, parkingRestrictions, physicalReference, vendorId);
    }
}
