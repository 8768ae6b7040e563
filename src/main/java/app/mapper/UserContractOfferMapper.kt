// Written from its callers (UserContractUseCase calls userContractOfferMapper(list) and userContractOfferMapper(contract); Koin builds
// it with no arguments, app/di2/DataDefinitions #3): a user's contract as the offer row of the subscriptions list (UserContractOffer).
package app.mapper

import app.models.UserContractOffer
import com.draririo.ev.msp.domain.models.account.UserContract

/**
 * Holds no state, so one instance serves every call. The list overload keeps size and order, and
 * an empty list gives an empty list. The serial and the sub-eMSP code come from the first element
 * only and are null when that list is null or empty; e.g. a contract with two tokens yields only
 * the first token's serial.
 */
class UserContractOfferMapper {
    /** One offer per contract, in the same order. */
    operator fun invoke(contracts: List<UserContract>): List<UserContractOffer> = contracts.map { invoke(it) }

    /** The contract's id, name, status and dates, its first badge serial and first sub-eMSP code; no price or periodicity (those come from products). */
    operator fun invoke(contract: UserContract): UserContractOffer = UserContractOffer(
        contract.id,
        contract.name,
        contract.status,
        contract.creationFormattedDate,
        contract.validTo,
        contract.tokenDetails?.firstOrNull()?.serial,
        contract.subEmsps?.firstOrNull()?.code,
        null,
        null,
    )
}
