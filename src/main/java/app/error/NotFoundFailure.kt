// Written from its callers (app/sync/ErrorMappingLambda.kt mapError27: Failure(error = NotFoundFailure) for an HTTP 404; ErrorMessageMapper checks it after NotFoundReason).
package app.error

/** The backend answered 404 to a flow that reports it apart from [NotFoundReason]. */
object NotFoundFailure : Throwable("NOT_FOUND_FAILURE")
