/*
 * Supplies either the hosting activity's ViewModelStore or its default ViewModelProvider.Factory,
 * chosen by mode, so view models obtained through it are scoped to the activity rather than the
 * fragment.
 */
package app.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class FragmentViewModelSupplier(
    val mode: Int,
    val fragment: Fragment
) : Function0<Any?> {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call this
     * only while it is.
     */
    fun defaultFactory(): ViewModelProvider.Factory {
        val requireActivity = fragment.requireActivity()
        return requireActivity.defaultViewModelProviderFactory
    }

    fun viewModelStore(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

    override fun invoke(): Any? {
        // Even modes up to 16 supply the store, all others the factory.
        return when (mode) {
            0, 2, 4, 6, 8, 10, 12, 14, 16 -> viewModelStore()
            else -> defaultFactory()
        }
    }
}
