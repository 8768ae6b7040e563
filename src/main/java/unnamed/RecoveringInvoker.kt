package unnamed

import org.slf4j.LoggerFactory
import retrofit2.HttpException
import retrofit2.Response
import java.io.Serializable
import java.net.HttpURLConnection

/**
 * Runs calls that return a response and passes every error they raise through the recovery
 * handlers before throwing it again.
 */
internal object RecoveringInvoker {
    /**
     * Local logging anchor for this class.
     */
    private val LOGGER = LoggerFactory.getLogger(RecoveringInvoker::class.java.simpleName)

    /**
     * Handlers that every caught error is passed through.
     */
    private val RECOVERY_HANDLERS =
        listOf(HttpErrorRecovery, PassThroughRecovery, FinalPassThroughRecovery)

    /**
     * Invokes the [block] and returns the body of its response, which must not be null.
     * A non-2xx answer is raised as HttpException, which HttpErrorRecovery maps to CustomHttpError.
     * Errors are logged, mapped by every handler, and the resulting error is thrown.
     */
    suspend fun <T> runWithRecovery(block: suspend () -> Response<T>): T =
        try { block().run { if (isSuccessful) body() else throw HttpException(this) } ?: throw NullPointerException() }
        catch (ex: Throwable) {
            // Log the error, let every handler map it and throw the last result that differs from it
            LOGGER.error("Received error: ", ex)
            // The reduce keeps the last handler result that is not the original error. Results
            // [ex, A, ex] throw A, [A, B, ex] throw B, and the original is thrown only when every
            // handler returns it unchanged.
            throw RECOVERY_HANDLERS
                .map { it.recover(ex) }
                .reduce { e, e2 -> if (e == e2) e else if (e2 == ex) e else e2 }
        }

    /**
     * Invokes the [loader] and returns the response's status formatted as "code=message"
     * paired with its body, which must not be null.
     * Errors are logged, mapped by every handler, and the resulting error is thrown.
     */
    suspend fun runAndFormat(loader: suspend () -> Response<*>): Serializable = try {
        // The status is formatted before the body is checked, so a null body throws only after the
        // status has been read. The null is then mapped like any other error.
        loader().let { String.format("%d=%s", it.code(), it.message()) to (it.body() ?: throw NullPointerException()) }
    } catch (ex: Throwable) {
        // Log the error, let every handler map it and throw the last result that differs from it
        LOGGER.error("Received error: ", ex)
        throw RECOVERY_HANDLERS
            .map { it.recover(ex) }
            .reduce { e, e2 -> if (e == e2) e else if (e2 == ex) e else e2 }
    }

    /**
     * Invokes the [block] and tells whether its response was successful with the status
     * [HttpURLConnection.HTTP_NO_CONTENT].
     * Errors are logged, mapped by every handler, and the resulting error is thrown.
     */
    suspend fun isNoContent(block: suspend () -> Response<*>): Boolean = try {
        // Both checks must hold, so a successful response with any status other than 204 gives
        // false.
        block().run { isSuccessful && code() == HttpURLConnection.HTTP_NO_CONTENT }
    } catch (ex: Throwable) {
        LOGGER.error("Received error: ", ex)
        // The last handler result that differs from the original error wins. If none differs, the
        // original is rethrown.
        throw RECOVERY_HANDLERS
            .map { it.recover(ex) }
            .reduce { e, e2 -> if (e == e2) e else if (e2 == ex) e else e2 }
    }

    /**
     * Invokes the [call] and returns the text of its response's error body, which must not be null.
     * Errors are logged, mapped by every handler, and the resulting error is thrown.
     */
    suspend fun requestText(call: suspend () -> Response<*>): String = try {
        // This reads the error body, not the success body. A missing error body is reported as a
        // NullPointerException through the handlers.
        call().errorBody()?.string() ?: throw NullPointerException()
    } catch (ex: Throwable) {
        LOGGER.error("Received error: ", ex)
        // The same reduction as above, so a handler placed later in the list overrides earlier
        // mappings.
        throw RECOVERY_HANDLERS
            .map { it.recover(ex) }
            .reduce { e, e2 -> if (e == e2) e else if (e2 == ex) e else e2 }
    }

    /**
     * Invokes the [block] and tells whether its response was successful.
     * Errors are logged, mapped by every handler, and the resulting error is thrown.
     */
    suspend fun isSuccessful(block: suspend () -> Response<*>): Boolean = try {
        block().run { isSuccessful }
    } catch (ex: Throwable) {
        // Log the error, let every handler map it and throw the last result that differs from it
        LOGGER.error("Received error: ", ex)
        throw RECOVERY_HANDLERS
            .map { it.recover(ex) }
            .reduce { e, e2 -> if (e == e2) e else if (e2 == ex) e else e2 }
    }
}
