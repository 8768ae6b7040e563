// Written from its caller (app/ui/ClickListener: ArrayHelpers.toList(arrayOf(...)) for Koin's ParametersHolder): kotlin's Array.toMutableList.
package helpers

/**
 * Gives Java callers a static way to copy an array into a new mutable list.
 */
object ArrayHelpers {
    @JvmStatic
    fun toList(values: Array<out Any?>): MutableList<Any?> = values.toMutableList()
}
