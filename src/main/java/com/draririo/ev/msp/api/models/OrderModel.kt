// Written from its callers (app/mapper/OrderMapper.mapOrder, PlacedOrderModel, api/service/OrderApi).
package com.draririo.ev.msp.api.models

import com.draririo.ev.msp.api.models.fiserv.FiservPaymentDetailsRequestModel
import com.draririo.ev.msp.api.models.preauth.PreAuthPaymentStatusModel
import com.draririo.ev.msp.api.models.product.CustomerModel
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so an order decodes from any subset of its keys.
 * validationAssets allows null entries inside the list as well as a null list. creationDate stays
 * a raw string, and payment, delivery and validation status are separate types.
 */
@Serializable
data class OrderModel(
    val id: String? = null,
    val verificationCode: String? = null,
    val paymentMethod: String? = null,
    val customer: CustomerModel? = null,
    val paymentStatus: PreAuthPaymentStatusModel? = null,
    val deliveryStatus: DeliveryStatusModel? = null,
    val fiservPaymentDetails: FiservPaymentDetailsRequestModel? = null,
    val status: OrderStatusModel? = null,
    val items: List<OrderItemModel>? = null,
    val creationDate: String? = null,
    val validationAssets: List<OrderValidationAssetsModel?>? = null,
    val validationStatus: OrderValidationStatusModel? = null,
)
