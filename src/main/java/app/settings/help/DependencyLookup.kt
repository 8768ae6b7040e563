package app.settings.help

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Builds the view-model owner of [callbacks], which also serves as saved-state registry owner when it is one.
 */
class DependencyLookup(
    val callbacks: ComponentCallbacks,
    val kind: Int,
) : Function0<ViewModelStoreOwner> {
    /**
     * Every kind builds the same owner; kind only selects which resolver instance is in use.
     */
    override fun invoke(): ViewModelStoreOwner {
        when (kind) {
            0 -> {
                // The callbacks must be a ViewModelStoreOwner or the cast throws; fragments and
                // activities both qualify.
                val owner = callbacks as ViewModelStoreOwner
                // A missing saved-state registry owner is passed on as null rather than failing.
                val registryOwner = callbacks as? SavedStateRegistryOwner
                // Koin 4 has no ViewModelOwner: the store owner is the owner (it gives its saved state itself).
                return owner
            }
            1 -> {
                val owner = callbacks as ViewModelStoreOwner
                val registryOwner = callbacks as? SavedStateRegistryOwner
                return owner
            }
            2 -> {
                val owner = callbacks as ViewModelStoreOwner
                val registryOwner = callbacks as? SavedStateRegistryOwner
                return owner
            }
            3 -> {
                val owner = callbacks as ViewModelStoreOwner
                val registryOwner = callbacks as? SavedStateRegistryOwner
                return owner
            }
            else -> {
                val owner = callbacks as ViewModelStoreOwner
                val registryOwner = callbacks as? SavedStateRegistryOwner
                return owner
            }
        }
    }
}
