// Written from its callers (app/sync/ErrorMappingLambda.kt mapError29: Failure(error = ConflictReason) for an HTTP 409; ErrorMessageMapper and PurchasesViewModel2 check `is ConflictReason`).
package app.error

/** The backend answered 409: the request conflicts with the current state. */
object ConflictReason : Throwable("CONFLICT")
