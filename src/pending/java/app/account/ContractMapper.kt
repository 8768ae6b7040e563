/*
 * Builds offer data from user contracts and service products. ContractMapper turns both results
 * into UserContractOffer items, joining each contract to a product by its service profile.
 * showContractsAndProducts pushes contract, product and loading states onto the view model's
 * events, and it reads and sets selectedContract along the way.
 */
package app.account

import app.charging.uimodel.ServiceProductUiModel
import app.models.UserContractOffer
import app.offers.ProductPredicate
import app.ordering.IndexedComparator
import app.result.Failure
import app.result.Result
import app.result.Success
import app.ui.event.DisplayCustomerServiceState
import app.ui.event.DisplayOffers
import app.ui.event.ErrorMessageIdDisplayState
import app.ui.event.ShowLoadingFlagState
import app.viewmodel.OffersViewModel
import com.draririo.ev.msp.domain.models.account.UserContract
import com.draririo.ev.msp.domain.models.product.ServiceProduct

class ContractMapper {

    /**
     * Contracts decide the outcome: products only add price and periodicity, so a failed product
     * load still gives Success. Any contracts state other than Success or Failure, such as
     * Loading, becomes a Failure holding a NullPointerException.
     */
    fun map(
            contracts: Result<List<UserContract>>,
            products: Result<List<ServiceProduct>>
    ): Result<List<UserContractOffer>> {
        return if (contracts is Success && products is Success) {
            val offers = contracts.data.sortedWith(IndexedComparator(14)).map { contract ->
                // Try to fetch matching product to populate the different fields
                val product = products.data.firstOrNull { it.productKey == contract.serviceProfile }

                // When no product key equals the service profile, price and periodicity stay null;
                // with several matches the first wins. Only the first token detail and the first
                // sub-eMSP are read.
                UserContractOffer(id = contract.id,
                        name = contract.name,
                        status = contract.status,
                        creationDate = contract.creationFormattedDate,
                        validToDate = contract.validTo,
                        subscriptionType = contract.tokenDetails?.firstOrNull()?.subscriptionType,
                        emspName = contract.subEmsps?.firstOrNull()?.name,
                        price = product?.price,
                        periodicity = product?.billingPeriodicity)
            }
            Success(offers)
        } else if (contracts is Success) {
            // Without products the offers carry no price nor periodicity
            val offers = contracts.data.sortedWith(IndexedComparator(15)).map { contract ->
                UserContractOffer(id = contract.id,
                        name = contract.name,
                        status = contract.status,
                        creationDate = contract.creationFormattedDate,
                        validToDate = contract.validTo,
                        subscriptionType = contract.tokenDetails?.firstOrNull()?.subscriptionType,
                        emspName = contract.subEmsps?.firstOrNull()?.name,
                        price = null,
                        periodicity = null)
            }
            Success(offers)
        } else if (contracts is Failure) {
            Failure(null, contracts.error)
        } else {
            Failure(null, NullPointerException("Unknown Error"))
        }
    }
}

/** Publishes the combined contracts and products state to the offers screen. */
fun OffersViewModel.showContractsAndProducts(
        contracts: Result<Pair<Boolean, List<UserContract>>>,
        products: Result<List<ServiceProduct>>
) {
    if (contracts is Success) {
        if (contracts.data.first) {
            // A true flag selects the first contract in the list.
            selectedContract = contracts.data.second.first()
        }
        // Customer service is shown unless the user is upgrading and has contracts: 2 contracts
        // with isUpgrade true give false, and no contracts give true.
        val showCustomerService = !(contracts.data.second.isNotEmpty() && isUpgrade)
        events.value = DisplayCustomerServiceState(showCustomerService)
    } else if (contracts is Failure) {
        events.value = ErrorMessageIdDisplayState(errorMessageMapper.getMessageId(contracts.error))
    }

    if (products is Success) {
        // Each product is copied with the view model's current selectedOption.
        val productList = products.data
                .map { it.copy(selectedOption = selectedOption) }
                .toMutableList()
        if (selectedContract != null) {
            // Products matching the predicate are dropped only when a contract is selected; both
            // branches then emit DisplayOffers.
            productList.removeAll(ProductPredicate(21, this))
            events.value = DisplayOffers(productList.map { ServiceProductUiModel(it) })
        } else {
            events.value = DisplayOffers(productList.map { ServiceProductUiModel(it) })
        }
    } else if (products is Failure) {
        events.value = ErrorMessageIdDisplayState(errorMessageMapper.getMessageId(products.error))
    }

    // The loading flag is cleared last, after any contract, product or error states, whatever the
    // inputs were.
    events.value = ShowLoadingFlagState(false)
}
