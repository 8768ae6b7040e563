// Written from its callers (app/account UserUseCase, DeliveryUseCase, PreAuthPaymentObserver: flow.mapResult { result -> when (result) { ... -> flowOf(..) / another flow } }).
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

/** Turns each result of this flow into a follow-up flow and emits that flow's values, one result after the other. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.mapResult(transform: suspend (T) -> Flow<R>): Flow<R> = flatMapConcat(transform)
