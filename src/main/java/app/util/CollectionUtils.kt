// Written from its callers (app/ui3/PaymentRequestSupplier): list copies of the terms acceptances and of a single parameter.
package app.util

/**
 * Static helpers: copyList turns a null array into an empty list, and toArrayList wraps one value,
 * even null, in a one-element ArrayList.
 */
object CollectionUtils {
    @JvmStatic
    fun <T> copyList(items: Array<T>?): List<T> = items?.toList() ?: emptyList()

    @JvmStatic
    fun toArrayList(item: Any?): ArrayList<Any?> = arrayListOf(item)
}
