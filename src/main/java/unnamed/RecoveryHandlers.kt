// Written from its caller (RecoveringInvoker passes every caught error through HttpErrorRecovery, PassThroughRecovery and
// FinalPassThroughRecovery, in that order, as `handler.recover(error)`, and throws the last result that differs from the error).
package unnamed

import com.draririo.ev.msp.api.CustomHttpError
import retrofit2.HttpException

/** What the three handlers have in common: map a caught error to the one to throw (or return it unchanged). */
internal interface RecoveryHandler {
    /**
     * Three handlers that each map a caught throwable to the one to throw. HttpErrorRecovery is
     * the only one that changes anything: for an HttpException it wraps the response in
     * CustomHttpError. Any other error, and everything given to the other two handlers, comes back
     * as the very same instance.
     */
    fun recover(error: Throwable): Throwable
}

/** An error answer (HttpException, thrown by RecoveringInvoker.runWithRecovery for a non-2xx response) becomes the
 *  app's CustomHttpError, with the answer's status, message and error body (read as ErrorServerModel). */
internal object HttpErrorRecovery : RecoveryHandler {
    /**
     * The raw response is rebuilt with errorBody attached so CustomHttpError can read the server's
     * error body from it; a null response() passes null to CustomHttpError.
     */
    override fun recover(error: Throwable): Throwable =
        if (error is HttpException) CustomHttpError(error.response()?.let { it.raw().newBuilder().body(it.errorBody()).build() })
        else error
}

/** The first commit shows no mapping of its own for this handler: it hands the error back unchanged. */
internal object PassThroughRecovery : RecoveryHandler {
    override fun recover(error: Throwable): Throwable = error
}

/** The first commit shows no mapping of its own for this handler: it hands the error back unchanged. */
internal object FinalPassThroughRecovery : RecoveryHandler {
    override fun recover(error: Throwable): Throwable = error
}
