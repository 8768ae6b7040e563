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

/**
 * Builds the order request body from the domain request and returns the untyped API result.
 */
internal suspend fun ProductOrderCall(
    apiClient: OrderRepository,
    request: ProductOrderRequest,
): Any? {
    // Every product, terms acceptance and sub-eMSP is mapped field by field, so list order and
    // size carry over to the request unchanged.
    val productOrderServiceProductModel = ProductOrderServiceProductModel(
        serviceProducts = request.serviceProducts.map { product ->
            ServiceProductModel(
                name = product.name,
                description = product.description,
                price = product.price.let {
                    PriceModel(
                        amount = it.amount,
                        currency = CurrencyMapper.toCurrencyModel(it.currency),
                    )
                },
                badgeIncluded = product.badgeIncluded,
                type = product.type.let {
                    // This exhaustive when has no else branch, so a new ServiceProductType stops
                    // compilation until it is mapped here.
                    when (it) {
                        ServiceProductType.SERVICE -> ServiceProductTypeModel.SERVICE
                        ServiceProductType.CHARGE -> ServiceProductTypeModel.CHARGE
                        ServiceProductType.RESERVATION -> ServiceProductTypeModel.RESERVATION
                        ServiceProductType.PAY_AS_YOU_GO -> ServiceProductTypeModel.PAY_AS_YOU_GO
                    }
                },
                productKey = product.productKey,
                voucherCode = product.voucherCode,
                subscriptionProfile = product.subscriptionProfile,
                billingPeriodicity = product.billingPeriodicity.let {
                    // This exhaustive when has no else branch, so a new BillingPeriodicity value
                    // must be mapped here before the code compiles.
                    when (it) {
                        BillingPeriodicity.ONE_OFF -> BillingPeriodicityModel.ONE_OFF
                        BillingPeriodicity.WEEK -> BillingPeriodicityModel.WEEK
                        BillingPeriodicity.MONTH -> BillingPeriodicityModel.MONTH
                        BillingPeriodicity.YEAR -> BillingPeriodicityModel.YEAR
                    }
                },
                subEmspList = product.subEmspList.map { emsp ->
                    SubEmspModel(
                        id = emsp.id,
                        name = emsp.name,
                    )
                },
                selectedSubEmsp = product.selectedSubEmsp,
                validationRequired = product.validationRequired,
            )
        },
        termsAcceptances = request.termsAcceptances.map { terms ->
            apiClient.productOrderServiceProductModelMapper.termsAcceptanceMapper.map(terms)
        },
        cardType = CardTypeMapper.toCardTypeModel(request.cardType),
    )

    // Called only after the whole body is built, so a mapping failure aborts before any request is
    // sent.
    return apiClient.api.placeServiceOrder(productOrderServiceProductModel)
}
