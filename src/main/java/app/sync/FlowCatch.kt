// Written from its callers (app/sync Java suspend lambdas that end in `new CatchFlow(flow, handler)`, `new ah.o_2(flow, handler)`
// or `new CatchingFlow(flow, handler)`): kotlinx FlowKt.catch for Java, whose JVM name `catch` Java source cannot call.
@file:JvmName("FlowCatch")
package app.sync

import app.result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** `flow.catch(action)`: the action gets the collector and the exception thrown upstream. */
fun <T> catchFlow(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = flow.catch(action)

/** `flow.catch { emit(Failure(error = it)) }`: an exception upstream ends the flow with one Failure holding it. */
fun <T> catchAsFailure(flow: Flow<T>): Flow<Any?> = flow.catch<Any?> { emit(Failure(error = it)) }
