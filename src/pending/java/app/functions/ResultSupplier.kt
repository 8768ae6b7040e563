/*
 * Zero-argument supplier: nullSupplier returns null, and valueSupplier returns
 * AccountTypeModelMapper.defaultValue, as does every kind other than 0.
 */
package app.functions

internal class ResultSupplier(private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        NULL -> null
        else -> AccountTypeModelMapper.defaultValue
    }

    companion object {
        private const val NULL = 0

        private const val VALUE = 1

        val nullSupplier = ResultSupplier(NULL)
        val valueSupplier = ResultSupplier(VALUE)
    }
}
