/*
 * Builds a BankCardRegistrationError from the pair of strings that RecoveringInvoker.runAndFormat
 * returns around RegistrationCardMapper, and emits it. The second string sets the error kind and
 * code, and the first may supply a data key and value.
 */
package app.flows

import app.domain.BankCard
import app.emsp.model.BankCardRegistrationError
import app.emsp.model.BankCardRegistrationErrorCode
import app.emsp.model.BankCardRegistrationInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BankCardRegistrationError>.ErrorCodeFlow(errorRequest: BankCard, errorMapper: ErrorCodeMapper, errorDetails: BankCardRegistrationInfo) {
    emit(RecoveringInvoker.runAndFormat {
        RegistrationCardMapper(errorMapper,errorDetails,errorRequest)
    }.run {
        // For second "errorCode=42" the split gives [errorCode, 42], so the kind is ERROR_CODE and
        // the code is 42. Without an "=", index 1 is missing and the !! below throws.
        val prefixCode = second.split("=")
        // Only the first two parts are used, so "data=x" yields "data" and "x". A first string
        // with no "=" leaves both fields null.
        val prefixData = first.split("=")

        BankCardRegistrationError(
            when (prefixCode.first()) {
                "data" -> BankCardRegistrationErrorCode.DATA
                "errorCode" -> BankCardRegistrationErrorCode.ERROR_CODE
                else -> BankCardRegistrationErrorCode.UNKNOWN
            },
            prefixCode.getOrNull(1)!!,
            if (prefixData.size > 1) prefixData[0] else null,
            if (prefixData.size > 1) prefixData[1] else null,
        )
    })
}
