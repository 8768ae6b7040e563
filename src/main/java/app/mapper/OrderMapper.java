/*
 * Builds a domain Order from an API OrderModel in one pass over its fields. The customer, payment
 * and delivery statuses, Fiserv details, items, creation date and validation assets are each
 * translated, with absent parts turned into null or UNKNOWN. A missing order id or item id aborts
 * the whole mapping. Broken Fiserv details or unmappable validation assets are silently dropped
 * instead. The validation status is derived by combining the order's own status with the status of
 * its most recently uploaded asset.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.api.models.AddressModel;
import com.draririo.ev.msp.api.models.DeliveryStatusModel;
import com.draririo.ev.msp.api.models.OrderItemDeliveryStatusModel;
import com.draririo.ev.msp.api.models.OrderItemModel;
import com.draririo.ev.msp.api.models.OrderItemServiceTypeModel;
import com.draririo.ev.msp.api.models.OrderModel;
import com.draririo.ev.msp.api.models.OrderValidationAssetsModel;
import com.draririo.ev.msp.api.models.OrderValidationAssetsStatusModel;
import com.draririo.ev.msp.api.models.OrderValidationStatusModel;
import com.draririo.ev.msp.api.models.account.FCMModel;
import com.draririo.ev.msp.api.models.fiserv.FiservPaymentDetailsRequestModel;
import com.draririo.ev.msp.api.models.fiserv.FiservSecureInfosRequestModel;
import com.draririo.ev.msp.api.models.preauth.PreAuthPaymentStatusModel;
import com.draririo.ev.msp.api.models.product.CustomerModel;
import com.draririo.ev.msp.domain.models.DeliveryStatus;
import com.draririo.ev.msp.domain.models.account.Address;

import app.domain.ItemDeliveryStatus;
import app.domain.Order;
import app.domain.OrderItem;
import com.draririo.ev.msp.domain.models.OrderStatus;
import app.domain.OrderValidationAssets;
import app.domain.ServiceType;
import app.domain.OrderValidationStatus;
import app.fiserv.FiservPaymentDetails;
import app.fiserv.FiservSecureInfos;
import app.json.DateFormatter;
import app.mapper.fiserv.FiservPaymentDetailsMapper;
import app.mapper.preauth.PreAuthStatusMapper;
import app.models.Customer;
import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class OrderMapper {
    public final CustomerModelMapper customerMapper;
    public final DateFormatter dateFormatter;
    public final DeliveryStatusMapper deliveryStatusMapper;
    public final FiservPaymentDetailsMapper fiservPaymentDetailsMapper;
    public final OrderItemMapper orderItemMapper;
    public final OrderStatusMapper orderStatusMapper;
    public final PreAuthStatusMapper preAuthStatusMapper;
    /**
     * Supplies toValidationAssets, which mapOrder calls once per non-null validation asset.
     */
    public final PagingMediator validationAssetsMapper;

    /**
     * Every dependency is checked for null before it is stored, so a missing one fails at
     * construction rather than during mapping.
     */
    public OrderMapper(CustomerModelMapper customerModelMapper, OrderItemMapper orderItemModelMapper, PreAuthStatusMapper preAuthStatusModelMapper, DeliveryStatusMapper deliveryStatusModel, FiservPaymentDetailsMapper fiservPaymentDetailsRequestModelMapper, OrderStatusMapper orderStatusModelMapper, DateFormatter formatterDate, PagingMediator OrderValidationAssetsModelMapper) {
        Intrinsics.checkNotNullParameter(customerModelMapper, "customerModel");
        Intrinsics.checkNotNullParameter(orderItemModelMapper, "orderItemModelMapper");
        Intrinsics.checkNotNullParameter(preAuthStatusModelMapper, "preAuthStatusModelMapper");
        Intrinsics.checkNotNullParameter(deliveryStatusModel, "deliveryStatusModel");
        Intrinsics.checkNotNullParameter(fiservPaymentDetailsRequestModelMapper, "fiservPaymentDetailsRequestModelMapper");
        Intrinsics.checkNotNullParameter(orderStatusModelMapper, "orderStatusModelMapper");
        Intrinsics.checkNotNullParameter(formatterDate, "formatterDate");
        Intrinsics.checkNotNullParameter(OrderValidationAssetsModelMapper, "OrderValidationAssetsModelMapper");
        this.customerMapper = customerModelMapper;
        this.orderItemMapper = orderItemModelMapper;
        this.preAuthStatusMapper = preAuthStatusModelMapper;
        this.deliveryStatusMapper = deliveryStatusModel;
        this.fiservPaymentDetailsMapper = fiservPaymentDetailsRequestModelMapper;
        this.orderStatusMapper = orderStatusModelMapper;
        this.dateFormatter = formatterDate;
        this.validationAssetsMapper = OrderValidationAssetsModelMapper;
    }

    public final Order mapOrder(OrderModel type) {
        FiservPaymentDetails fiservPaymentDetails;
        OrderValidationAssetsModel latestAsset;
        OrderValidationStatus validationStatus3;
        // The order itself must be non-null. A null id is rejected with its own message, while a
        // null verification code below just becomes an empty string.
        Intrinsics.checkNotNullParameter(type, "type");
        String id = type.getId();
        if (id == null) {
            throw new NullPointerException("id should not be null");
        }
        String verificationCode = type.getVerificationCode();
        if (verificationCode == null) {
            verificationCode = "";
        }
        String paymentMethod = type.getPaymentMethod();
        CustomerModel customer = type.getCustomer();
        Customer mappedCustomer;
        if (customer != null) {
            String userId = customer.getUserId();
            String email = customer.getEmail();
            String firstName = customer.getFirstName();
            String lastName = customer.getLastName();
            String countryOfResidence = customer.getCountryOfResidence();
            String telephoneNumber = customer.getTelephoneNumber();
            AddressModel billingAddress = customer.getBillingAddress();
            Address address = billingAddress != null ? AddressMapper.toDomain(billingAddress) : null;
            String locale = customer.getLocale();
            boolean shouldRegisterUserInfo = customer.getShouldRegisterUserInfo();
            FCMModel firebase = customer.getFirebase();
            String firebaseToken = firebase != null ? firebase.getToken() : null;
            mappedCustomer = new Customer(userId, email, firstName, lastName, countryOfResidence, telephoneNumber, address, locale, shouldRegisterUserInfo, firebaseToken);
        } else {
            mappedCustomer = null;
        }
        PreAuthPaymentStatusModel paymentStatusModel = type.getPaymentStatus();
        // The payment status is delegated to preAuthStatusMapper only when the model has one;
        // otherwise it stays null.
        PreAuthPaymentStatus paymentStatus = paymentStatusModel != null ? this.preAuthStatusMapper.mapPreAuthStatus(paymentStatusModel) : null;
        DeliveryStatusModel deliveryStatusModel = type.getDeliveryStatus();
        DeliveryStatus mapDeliveryStatus;
        // DELIVERED and DELIVERING map to their matching constants and any other value maps to
        // UNKNOWN. An absent order delivery status stays null, unlike the item delivery status
        // further down, which falls back to UNKNOWN.
        if (deliveryStatusModel != null) {
            switch (deliveryStatusModel) {
                case DELIVERED:
                    mapDeliveryStatus = DeliveryStatus.DELIVERED;
                    break;
                case DELIVERING:
                    mapDeliveryStatus = DeliveryStatus.DELIVERING;
                    break;
                default:
                    mapDeliveryStatus = DeliveryStatus.UNKNOWN;
                    break;
            }
        } else {
            mapDeliveryStatus = null;
        }
        FiservPaymentDetailsRequestModel fiservPaymentDetailsModel = type.getFiservPaymentDetails();
        if (fiservPaymentDetailsModel != null) {
            // incomplete Fiserv details are dropped instead of failing the whole order
            try {
                // A null secureInfos makes getParamsToHash throw, and a null map is thrown
                // explicitly. Both cases land in the catch, so details without secure infos yield
                // a null fiservPaymentDetails while the rest of the order still maps.
                FiservSecureInfosRequestModel secureInfos = fiservPaymentDetailsModel.getSecureInfos();
                Map<String, String> paramsToHash = secureInfos.getParamsToHash();
                if (paramsToHash == null) {
                    throw new NullPointerException();
                }
                fiservPaymentDetails = new FiservPaymentDetails(new FiservSecureInfos(paramsToHash));
            } catch (Throwable th) {
                fiservPaymentDetails = null;
            }
        } else {
            fiservPaymentDetails = null;
        }
        OrderStatus orderStat = OrderStatusMapper.toDomain(type.getStatus());
        List<OrderItemModel> items = type.getItems();
        ArrayList<OrderItem> orderItems;
        if (items != null) {
            // items is a collection, so its own size is used for the initial capacity; the 10
            // applies only to non-collection iterables.
            orderItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (OrderItemModel item : items) {
                // A null element in the item list fails this check and aborts the entire order
                // mapping.
                Intrinsics.checkNotNullParameter(item, "type");
                String itemId = item.getId();
                if (itemId == null) {
                    throw new NullPointerException("id should not be null");
                }
                OrderItemServiceTypeModel serviceTypeModel = item.getServiceType();
                // Table index 1 gives ACCESS_TOKEN and index 2 gives ACCESS_TOKEN_RENEW. A null
                // service type (index -1) or any other index gives UNKNOWN.
                int serviceTypeIndex = serviceTypeModel == null ? -1 : OrderItemServiceTypeSwitch.$SwitchMap$com$total$ev$msp$api$models$OrderItemServiceTypeModel[serviceTypeModel.ordinal()];
                ServiceType serviceType = serviceTypeIndex != 1 ? serviceTypeIndex != 2 ? ServiceType.UNKNOWN : ServiceType.ACCESS_TOKEN_RENEW : ServiceType.ACCESS_TOKEN;
                OrderItemDeliveryStatusModel itemDeliveryStatusModel = item.getDeliveryStatus();
                ItemDeliveryStatus itemDeliveryStatus;
                // Only DELIVERY_PROCESSING is kept; every other value, and a missing status,
                // become UNKNOWN.
                if (itemDeliveryStatusModel != null) {
                    switch (itemDeliveryStatusModel) {
                        case DELIVERY_PROCESSING:
                            itemDeliveryStatus = ItemDeliveryStatus.DELIVERY_PROCESSING;
                            break;
                        default:
                            itemDeliveryStatus = ItemDeliveryStatus.UNKNOWN;
                            break;
                    }
                } else {
                    itemDeliveryStatus = ItemDeliveryStatus.UNKNOWN;
                }
                orderItems.add(new OrderItem(itemId, serviceType, itemDeliveryStatus));
            }
        } else {
            orderItems = null;
        }
        String creationDate = type.getCreationDate();
        // The creation date is reformatted from year-month-day with dashes to day/month/year with
        // slashes; a missing date stays null.
        String date = creationDate != null ? this.dateFormatter.format(creationDate, "yyyy-MM-dd", "dd/MM/yyyy", null) : null;
        List<OrderValidationAssetsModel> validationAssets = type.getValidationAssets();
        ArrayList<OrderValidationAssets> mappedValidationAssets = null;
        if (validationAssets != null) {
            // The first pass removes null entries and the second maps the rest. A non-null source
            // list therefore always yields a list, possibly empty, while a null source list yields
            // null.
            ArrayList<OrderValidationAssetsModel> destination = new ArrayList<>();
            for (OrderValidationAssetsModel item : validationAssets) {
                if (item != null) {
                    destination.add(item);
                }
            }
            ArrayList<OrderValidationAssets> destination2 = new ArrayList<>();
            for (OrderValidationAssetsModel value : destination) {
                // assets that cannot be mapped are skipped
                OrderValidationAssets orderValidationAssets = null;
                try {
                    // An asset is skipped both when the mapper throws and when it returns null.
                    orderValidationAssets = this.validationAssetsMapper.toValidationAssets(value);
                } catch (Throwable th2) {
                }
                if (orderValidationAssets != null) {
                    destination2.add(orderValidationAssets);
                }
            }
            mappedValidationAssets = destination2;
        }
        // The same list is read again with its null entries kept, so the latest-asset search below
        // also sees them.
        List<OrderValidationAssetsModel> latestCandidates = type.getValidationAssets();
        OrderValidationStatusModel valStat = type.getValidationStatus();
        // the asset with the latest upload date decides the validation status
        if (latestCandidates != null) {
            Iterator<OrderValidationAssetsModel> iterator = latestCandidates.iterator();
            if (!iterator.hasNext()) {
                latestAsset = null;
            } else {
                // The asset dates are compared as plain strings, and a null element or null date
                // counts as the empty string. Only a strictly greater date replaces the current
                // maximum, so ties keep the earlier asset. A one-element list returns that element
                // without any comparison, even when it is null. For example, if the first asset
                // has no date and the second has any non-empty date, the second wins.
                OrderValidationAssetsModel maxElement = iterator.next();
                if (iterator.hasNext()) {
                    String maxUploadDate = maxElement != null ? maxElement.getUploadDate() : null;
                    if (maxUploadDate == null) {
                        maxUploadDate = "";
                    }
                    do {
                        OrderValidationAssetsModel candidate = iterator.next();
                        String candidateUploadDate = candidate != null ? candidate.getUploadDate() : null;
                        if (candidateUploadDate == null) {
                            candidateUploadDate = "";
                        }
                        if (maxUploadDate.compareTo(candidateUploadDate) < 0) {
                            maxUploadDate = candidateUploadDate;
                            maxElement = candidate;
                        }
                    } while (iterator.hasNext());
                }
                latestAsset = maxElement;
            }
        } else {
            latestAsset = null;
        }
        // WAITING with no latest asset, or a latest asset without a status, gives AWAITING.
        // PROCESSING combined with WAITING_VALIDATION, UNREADABLE or INVALID on the latest asset
        // gives PROCESSING, UNREADABLE or INVALID respectively.
        if (valStat == OrderValidationStatusModel.WAITING && (latestAsset != null ? latestAsset.getStatus() : null) == null) {
            validationStatus3 = OrderValidationStatus.AWAITING;
        } else if (valStat == OrderValidationStatusModel.PROCESSING && (latestAsset != null ? latestAsset.getStatus() : null) == OrderValidationAssetsStatusModel.WAITING_VALIDATION) {
            validationStatus3 = OrderValidationStatus.PROCESSING;
        } else if (valStat == OrderValidationStatusModel.PROCESSING && (latestAsset != null ? latestAsset.getStatus() : null) == OrderValidationAssetsStatusModel.UNREADABLE) {
            validationStatus3 = OrderValidationStatus.UNREADABLE;
        } else if (valStat == OrderValidationStatusModel.PROCESSING && (latestAsset != null ? latestAsset.getStatus() : null) == OrderValidationAssetsStatusModel.INVALID) {
            validationStatus3 = OrderValidationStatus.INVALID;
        } else {
            // VALIDATED always reaches this branch and wins regardless of the assets. Every other
            // combination, such as WAITING with a status already set or PROCESSING with any other
            // asset status, gives UNKNOWN.
            validationStatus3 = valStat == OrderValidationStatusModel.VALIDATED ? OrderValidationStatus.VALIDATED : OrderValidationStatus.UNKNOWN;
        }
        return new Order(id, verificationCode, paymentMethod, mappedCustomer, paymentStatus, mapDeliveryStatus, fiservPaymentDetails, orderStat, orderItems, date, mappedValidationAssets, validationStatus3);
    }
}
