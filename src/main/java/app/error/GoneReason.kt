// Written from its callers (app/sync/ErrorMappingLambda.kt: Failure(error = GoneReason) for an HTTP 410; ErrorMessageMapper checks `instanceof GoneReason`).
package app.error

/** The backend answered 410: what was asked for is no longer available. */
object GoneReason : Throwable("GONE")
