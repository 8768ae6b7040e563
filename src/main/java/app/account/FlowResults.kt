// Written from its callers (UserSettingsUseCase, UserUpdateLambda, UserPurchaseUseCase, CreateAccountLambda: flow.flatMapResult(X), X a compiled suspend lambda (Java SuspendLambda) taking one Result and returning a Flow).
package app.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

/** Runs [transform] on each value of this flow and emits the values of the flow it returns, one value after the other. */
@Suppress("UNCHECKED_CAST")
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun Flow<*>.flatMapResult(transform: Function2<Any?, Any?, Any?>): Flow<Any?> =
    flatMapConcat { value -> (transform as suspend (Any?) -> Flow<Any?>).invoke(value) }
