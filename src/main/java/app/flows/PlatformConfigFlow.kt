/*
 * Fetches the platform config for lookupKey through RecoveringInvoker.runWithRecovery and emits
 * one PlatformConfigResponse built from four lists, each of which becomes an empty list when null.
 * Each list handles bad entries differently: a null marketing code fails the whole flow, payment
 * mean types that do not convert are dropped, vendors that fail are skipped, and account types
 * default mandatorySubscription to false.
 */
package app.flows

import com.draririo.ev.msp.api.models.PlatformConfigResponseModel
import com.draririo.ev.msp.domain.models.AccountTypeConfig
import com.draririo.ev.msp.domain.models.MarketingCode
import com.draririo.ev.msp.domain.models.PlatformConfigResponse
import com.draririo.ev.msp.domain.models.Vendor
import app.mapper.PaymentMeanTypeMapper
import app.mapper.PspProviderMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker
import app.mapper.AccountTypeMapper2
import com.draririo.ev.msp.domain.models.PaymentMeanType

class PlatformConfigFlow(
    private val repository: ChargingConnectorRepository,
    private val lookupKey: String
) {
    fun asFlow(): Flow<PlatformConfigResponse> = flow {
        val raw = RecoveringInvoker.runWithRecovery { fetchByIdCall(repository, lookupKey) }
        val data = raw as PlatformConfigResponseModel
        val mapper = repository.platformConfigResponseModelMapper
        emit(
            PlatformConfigResponse(
                data.marketingCodes?.map { code ->
                    val label = code.code ?: throw NullPointerException("formatted address should not be null")
                    // The description is passed through even when it is null; only a missing code
                    // is rejected.
                    MarketingCode(label, code.description)
                } ?: emptyList<MarketingCode>(),
                data.acceptedPaymentMeanTypes
                    ?.mapNotNull { PaymentMeanTypeMapper.toPaymentMeanType(it) }
                    ?: emptyList<PaymentMeanType>(),
                // Vendors that fail to map are skipped
                data.vendors?.mapNotNull { vendorModel ->
                    runCatching {
                        // This throw is caught by runCatching, so a vendor with a null id is
                        // dropped: given vendors with ids 1 and null, only vendor 1 is kept.
                        val vendorId = vendorModel.id ?: throw NullPointerException("id should not be null")
                        val provider = PspProviderMapper.toPspProvidersType(vendorModel.pspProvider)
                        Vendor(vendorId, provider)
                    }.getOrNull()
                } ?: emptyList<Vendor>(),
                data.accountTypes?.map { item ->
                    AccountTypeConfig(
                        AccountTypeMapper2.toAccountType(item.type),
                        item.mandatorySubscription ?: false
                    )
                } ?: emptyList<AccountTypeConfig>()
            )
        )
    }
}
