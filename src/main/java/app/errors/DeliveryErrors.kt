// Written from its caller (app/account/DeliveryUseCase.awaitDelivered: a card order whose delivery ended otherwise than delivered,
// and the wait while it is still being delivered, which the retry predicate (RetryPredicateFunction) keeps retrying).
package app.errors

import errors.RetryableException

/** The card's delivery ended without it being delivered. */
object DeliveryFailedError : Exception("card delivery failed")

/** The card is still being delivered: ask again. */
object DeliveryTimeout : RetryableException("card still being delivered")
