/*
 * Turns a thrown cause into a single Result emitted on a Kotlin flow collector, with one extension
 * function per call site. Each function emits exactly one value on every path. Most wrap the cause
 * unchanged in a Failure. A few check CustomHttpError status codes and swap in fixed reason
 * objects, or, in mapError8, a Success value instead.
 */
package app.sync

import app.result.Failure
import app.result.Result
import app.result.Success
import app.error.ConflictReason
import app.error.GoneReason
import app.error.NotFoundFailure
import app.error.NotFoundReason
import com.draririo.ev.msp.domain.models.ValidationEmailStatus as ValidationStatus
import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.domain.models.EmployerHostingValidationEmailResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cause unchanged as a Failure. The plain variants below share this body and differ only
 * in the collector's Result type.
 */
internal suspend fun FlowCollector<Result<Unit>>.mapError0(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError1(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError2(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError3(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError4(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError5(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError6(cause: Throwable) {
    emit(Failure(error = cause))
}

/**
 * The body is the same as the Unit variants, but this collector expects Result<Boolean>, so the
 * Failure is typed to match.
 */
internal suspend fun FlowCollector<Result<Boolean>>.mapError7(cause: Throwable) {
    emit(Failure(error = cause))
}

// A 404 means the validation failed, so it is reported as a successful response with FAILED status.
internal suspend fun FlowCollector<Result<EmployerHostingValidationEmailResponse?>>.mapError8(cause: Throwable) {
    // Only a CustomHttpError whose status is exactly 404 becomes a Success. Other statuses and
    // other exception types reach the else branch and keep the original cause.
    when {
        cause is CustomHttpError && cause.statusCode == 404 -> emit(
            Success(
                value = EmployerHostingValidationEmailResponse(
                    ValidationStatus.FAILED,
                    null, null
                )
            )
        )

        else -> emit(Failure(error = cause))
    }
}

internal suspend fun FlowCollector<Result<Unit>>.mapError9(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError10(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError11(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Boolean>>.mapError12(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError13(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError14(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError15(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Boolean>>.mapError16(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError17(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError18(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError19(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError20(cause: Throwable) {
    emit(Failure(error = cause))
}

/**
 * The Any? element type lets this collector accept any result value, so it can serve flows of
 * differing value types.
 */
internal suspend fun FlowCollector<Result<Any?>>.mapError21(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError22(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError23(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError24(cause: Throwable) {
    emit(Failure(error = cause))
}

internal suspend fun FlowCollector<Result<Unit>>.mapError25(cause: Throwable) {
    emit(Failure(error = cause))
}

/**
 * The branches are checked in order. A CustomHttpError with status 404 yields NotFoundReason and
 * 410 yields GoneReason, while a 409 or 500 falls through to a Failure carrying the original
 * exception.
 */
internal suspend fun FlowCollector<Result<Unit>>.mapError26(cause: Throwable) {
    when {
        cause is CustomHttpError && cause.statusCode == 404 -> emit(Failure(error = NotFoundReason))
        cause is CustomHttpError && cause.statusCode == 410 -> emit(Failure(error = GoneReason))
        else -> emit(Failure(error = cause))
    }
}

/**
 * A 404 here emits NotFoundFailure rather than NotFoundReason, so a caller that matches on error
 * objects sees a different value than mapError26 or mapError29 give for the same status.
 */
internal suspend fun FlowCollector<Result<Unit>>.mapError27(cause: Throwable) {
    when {
        cause is CustomHttpError && cause.statusCode == 404 -> {
            emit(Failure(error = NotFoundFailure))
        }
        else -> emit(Failure(error = cause))
    }
}

internal suspend fun FlowCollector<Result<Unit>>.mapError28(cause: Throwable) {
    emit(Failure(error = cause))
}

/**
 * This function adds 409 as ConflictReason to the 404 and 410 mapping. For example, status 409
 * emits ConflictReason, and status 500 emits the CustomHttpError itself.
 */
internal suspend fun FlowCollector<Result<Any?>>.mapError29(cause: Throwable) {
    when {
        cause is CustomHttpError && cause.statusCode == 404 -> emit(Failure(error = NotFoundReason))
        cause is CustomHttpError && cause.statusCode == 409 -> emit(Failure(error = ConflictReason))
        cause is CustomHttpError && cause.statusCode == 410 -> emit(Failure(error = GoneReason))
        else -> emit(Failure(error = cause))
    }
}
