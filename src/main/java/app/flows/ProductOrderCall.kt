/*
 * Builds the API request for placing a service-product order from a domain ProductOrderRequest and
 * submits it, returning the raw Retrofit response. Each product is converted field by field, price
 * currency and card type go through dedicated mappers, and the accepted terms are converted with
 * the mapper held by the order repository.
 */
package app.flows

import app.mapper.CurrencyMapper
import app.model.mapper.CardTypeMapper
import app.order.ProductOrderRequest
import com.draririo.ev.msp.api.models.SubEmspModel
import com.draririo.ev.msp.api.models.product.BillingPeriodicityModel
import com.draririo.ev.msp.api.models.product.PriceModel
import com.draririo.ev.msp.api.models.product.ProductOrderServiceProductModel
import com.draririo.ev.msp.api.models.product.ServiceProductModel
import com.draririo.ev.msp.api.models.product.ServiceProductTypeModel
import com.draririo.ev.msp.domain.models.product.BillingPeriodicity
import com.draririo.ev.msp.domain.models.product.ServiceProductType
import retrofit2.Response
import com.draririo.ev.msp.api.models.PlacedOrderModel
import com.draririo.ev.msp.domain.models.SubEmsp

internal suspend fun ProductOrderCall(
    apiClient: OrderRepository,
    request: ProductOrderRequest,
): Response<PlacedOrderModel> {
    // Products and terms keep their request order; an empty product list produces an empty
    // products list rather than an error.
    val productOrderServiceProductModel = ProductOrderServiceProductModel(
        products = request.serviceProducts.map { product ->
            ServiceProductModel(
                name = product.name,
                description = product.description,
                price = product.price.let {
                    // The amount is passed through unchanged; only the currency is converted.
                    PriceModel(
                        amount = it.amount,
                        currency = CurrencyMapper.toCurrencyModel(it.currency),
                    )
                },
                badgeIncluded = product.badgeIncluded,
                type = product.type.let {
                    // UNKNOWN has no API counterpart, so it becomes a null type in the request;
                    // the when is exhaustive, so a new domain type will not compile until it is
                    // mapped here.
                    when (it) {
                        ServiceProductType.SERVICE -> ServiceProductTypeModel.SERVICE
                        ServiceProductType.CHARGE -> ServiceProductTypeModel.CHARGE
                        ServiceProductType.RESERVATION -> ServiceProductTypeModel.RESERVATION
                        ServiceProductType.PAY_AS_YOU_GO -> ServiceProductTypeModel.PAY_AS_YOU_GO
                        ServiceProductType.UNKNOWN -> null
                    }
                },
                productKey = product.productKey,
                voucherCode = product.voucherCode,
                subscriptionProfile = product.subscriptionProfile,
                billingPeriodicity = product.billingPeriodicity.let {
                    // Same pattern as the type: UNKNOWN periodicity is sent as null, and every
                    // other value maps to the model value of the same name.
                    when (it) {
                        BillingPeriodicity.ONE_OFF -> BillingPeriodicityModel.ONE_OFF
                        BillingPeriodicity.WEEK -> BillingPeriodicityModel.WEEK
                        BillingPeriodicity.MONTH -> BillingPeriodicityModel.MONTH
                        BillingPeriodicity.YEAR -> BillingPeriodicityModel.YEAR
                        BillingPeriodicity.UNKNOWN -> null
                    }
                },
                subEmspList = (product.subEmspList as List<SubEmsp>).map { emsp ->
                    SubEmspModel(
                        code = emsp.code,
                        description = emsp.description,
                    )
                },
                selectedSubEmsp = product.selectedSubEmsp,
                validationRequired = product.validationRequired,
            )
        },
        terms = request.termsAcceptances.map { terms ->
            apiClient.productOrderServiceProductModelMapper.termsAcceptanceMapper.toModel(terms)
        },
        cardType = CardTypeMapper.toCardTypeModel(request.cardType),
    )

    // The response is returned without checking its status, so callers inspect success and body
    // themselves.
    return apiClient.api.placeServiceOrder(productOrderServiceProductModel)
}
