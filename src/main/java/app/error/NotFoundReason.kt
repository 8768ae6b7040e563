// Written from its callers (app/sync/ErrorMappingLambda.kt: Failure(error = NotFoundReason) for an HTTP 404; ErrorMessageMapper checks `instanceof NotFoundReason`).
package app.error

/** The backend answered 404: what was asked for does not exist. */
object NotFoundReason : Throwable("NOT_FOUND")
