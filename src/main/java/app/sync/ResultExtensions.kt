// Written from its callers (app/sync loaders and repositories: a remote-source flow followed by `.wrapResults { ... }` or `.map { it.toResult() }`, then `.catch { emit(failure) }`).
package app.sync

import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each value of the flow, passed through [transform], as a Success; an exception is left to the caller's catch. */
fun <T, R> Flow<T>.wrapResults(transform: suspend (T) -> R): Flow<Result<R>> = map { Success(transform(it)) }

/** The value as a Success. */
fun <T> T.toResult(): Result<T> = Success(this)
