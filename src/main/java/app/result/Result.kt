// Written from its callers (app/sync, app/account, app/viewmodel: new Success(x) read as value/data/getValue(),
// new Failure(null, e) read as errorType/error/getError(), emit(Loading) in onStart); one type for the 18 Result names.
package app.result

/**
 * The three outcomes form a closed set, so a when over Success, Failure and Loading needs no else
 * branch.
 */
sealed class Result<out T>

/**
 * value, data and getValue() all return the same object; data is set from value at construction,
 * so equals and hashCode compare value only.
 */
data class Success<out T>(@JvmField val value: T) : Result<T>() {
    // Callers also read the value as data (field) and getValue(); all are the same value.
    @JvmField
    val data: T = value

    fun getValue(): T = value
}

/**
 * Both fields default to null, so Failure() carries neither a type nor a cause; throwable always
 * mirrors error.
 */
data class Failure(
    @JvmField val errorType: Any? = null,
    @JvmField val error: Throwable? = null,
) : Result<Nothing>() {
    fun getError(): Throwable? = error

    // Read as throwable by app/viewmodel/ReservationLambda (the location details load).
    @JvmField
    val throwable: Throwable? = error
}

/**
 * A single shared object: test it with is or ==.
 */
object Loading : Result<Nothing>()
