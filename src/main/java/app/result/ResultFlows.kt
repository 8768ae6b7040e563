// Written from its callers (app/viewmodel/ProductSelector, LanguageUpdater): a result flow whose each result leads on to another flow.
package app.result

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

/** The callers' name for a result of the one Result family. */
typealias Resource = Result<*>

/**
 * flatMapConcat collects each inner flow to its end before taking the next upstream item, so
 * results keep their order; an item that is not a Result throws ClassCastException at the cast.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun transformFlow(flow: Flow<*>, transform: suspend (Resource) -> Flow<*>): Flow<*> = flow.flatMapConcat { transform(it as Resource) }
