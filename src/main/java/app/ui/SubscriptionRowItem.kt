// Written from its caller (MultiActionLambda kind 23, a subscription row's "activate a badge"): the row's contract id.
package app.ui

import app.models.UserContractOffer

/**
 * Null when the contract offer has no offerId; the value is passed through unchanged.
 */
val UserContractOffer.subscriptionId: String? get() = offerId
