// Written from its caller (app/ui/adapters/DocumentsAdapter: ParametersLambda(18, adapter) as the Koin parameters of its
// TermsLabelProvider, which CoreDefinitions builds from a Context): the adapter's context as Koin parameters.
package app.lambda

import app.ui.adapters.DocumentsAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Supplies Koin parameters when asked: kind 18 wraps the owner's context, and any other kind
 * throws IllegalArgumentException.
 */
class ParametersLambda(val kind: Int, val owner: Any) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = when (kind) {
        // owner must be a DocumentsAdapter, or the cast throws ClassCastException when Koin asks
        // for the parameters.
        18 -> parametersOf((owner as DocumentsAdapter).context)
        else -> throw IllegalArgumentException("ParametersLambda kind $kind: no caller in the build")
    }
}
