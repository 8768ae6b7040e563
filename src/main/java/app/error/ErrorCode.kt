// Written from its callers (EmployerHostingNetworkMapper throws ErrorCode.MISSING_ID and declares `throws ErrorCode`; the other callers use it the same way, as shared Throwable values).
package app.error

/** An error a mapper or flow throws, or passes as a Failure's error; each kind is one shared value. */
class ErrorCode private constructor(message: String) : Throwable(message) {
    companion object {
        /** A backend model came without its required id. */
        @JvmField
        val MISSING_ID = ErrorCode("MISSING_ID")

        /** A call answered without the content the caller needs (app/flows/PredictionsFlow: no prediction). */
        @JvmField
        val NO_CONTENT = ErrorCode("NO_CONTENT")

        /** Neither of two combined results says what failed (app/account/FlowLambda, TransformingCollector). */
        @JvmField
        val UNKNOWN = ErrorCode("UNKNOWN")

        /** The Fiserv secure-infos answer came without its hashed parameters (app/flows/FetchHmacParams). */
        @JvmField
        val MissingHash = ErrorCode("MissingHash")

        /** A scanned QR page named no infra the app can open (app/flows/InfraTypeFetchFlow). */
        @JvmField
        val unexpected = ErrorCode("unexpected")

        /** A card can't be registered for a user whose account type is unknown (app/account/RegisterCardLambda). */
        @JvmField
        val ACCOUNT_TYPE_MISSING = ErrorCode("ACCOUNT_TYPE_MISSING")

        /** The location details screen was opened with nothing to load (app/viewmodel/SyncSessionCoroutine). */
        @JvmField
        val INSTANCE = ErrorCode("INSTANCE")
    }
}
