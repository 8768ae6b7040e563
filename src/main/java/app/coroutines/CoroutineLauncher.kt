// Written from its Kotlin callers (PaymentInformationHandler, ModificationCardBankFiservFragment through util.CoroutineLauncher):
// the view helper of the R8-merged grab-bag that they reach under this name.
package app.coroutines

object CoroutineLauncher {
    /** The view helper Kotlin callers reach under this name (PaymentInformationHandler): VISIBLE when [visible], else GONE. */
    fun setVisible(view: android.view.View, visible: Boolean) {
        view.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }
}
