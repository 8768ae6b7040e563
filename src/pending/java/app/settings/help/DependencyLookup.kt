package app.settings.help

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Builds the view-model owner of [callbacks], which also serves as saved-state registry owner when it is one.
 */
class DependencyLookup(
    val callbacks: ComponentCallbacks,
    val kind: Int,
) : Function0<ViewModelOwner> {
    /**
     * Every kind builds the same owner; kind only selects which resolver instance is in use.
     */
    override fun invoke(): ViewModelOwner {
        when (kind) {
            0 -> {
                // The callbacks must be a ViewModelStoreOwner or the cast throws; fragments and
                // activities both qualify.
                val owner = callbacks as ViewModelStoreOwner
                // A missing saved-state registry owner is passed on as null rather than failing.
                val registryOwner = callbacks as? SavedStateRegistryOwner
                return ViewModelOwner.from(owner, registryOwner)
            }
            1 -> {
                val owner = callbacks as ViewModelStoreOwner
                val registryOwner = callbacks as? SavedStateRegistryOwner
                return ViewModelOwner.from(owner, registryOwner)
            }
            2 -> {
                val owner = callbacks as ViewModelStoreOwner
                val registryOwner = callbacks as? SavedStateRegistryOwner
                return ViewModelOwner.from(owner, registryOwner)
            }
            3 -> {
                val owner = callbacks as ViewModelStoreOwner
                val registryOwner = callbacks as? SavedStateRegistryOwner
                return ViewModelOwner.from(owner, registryOwner)
            }
            else -> {
                val owner = callbacks as ViewModelStoreOwner
                val registryOwner = callbacks as? SavedStateRegistryOwner
                return ViewModelOwner.from(owner, registryOwner)
            }
        }
    }
}
