/*
 * Returns one of three fragment-derived values when invoked: the fragment's arguments, a ViewModel
 * factory, or the activity's ViewModel store. invoke maps caseIndex to a method, and
 * defaultViewModelFactory branches on it again. Only index 0 builds a factory on the fragment and
 * caches it there; every other index that reaches that method returns the activity's default
 * factory.
 */
package app.fragment

import android.app.Application
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentLambda(
    val caseIndex: Int,
    val fragment: ConnectorCodeModelMapper,
) : Lambda<Any>(0),
    () -> Any? {
    /**
     * Throws IllegalStateException instead of returning null when the fragment has no arguments.
     */
    fun requireArguments():
        Bundle = fragment.arguments ?: throw IllegalStateException(
            com.mapbox.common.b_2.n("Fragment ", fragment, " has null arguments"),
        )

    fun defaultViewModelFactory():
        ViewModelProvider.Factory? {
        return if (caseIndex != 0) {
            fragment.requireActivity().defaultViewModelProviderFactory
        } else {
            // A fragment with no host is detached, so no factory is built for it.
            if (fragment.host == null) {
                throw IllegalStateException("Can't access ViewModels from detached fragment")
            }
            // The factory is built once and stored on the fragment, so later index-0 calls return
            // the same instance.
            if (fragment.defaultFactory == null) {
                var applicationContext = fragment.requireContext().applicationContext
                var application: Application? = null
                // Unwrap the context chain until the Application is reached
                while (true) {
                    // The loop ends with application still null if it reaches a context that is
                    // not a ContextWrapper before reaching an Application.
                    if (applicationContext !is ContextWrapper) {
                        break
                    }
                    if (applicationContext is Application) {
                        application = applicationContext
                        break
                    }
                    applicationContext = applicationContext.baseContext
                }
                // Level 3 is Log.DEBUG, so this logs only when debug logging is enabled for the
                // tag; the factory is created even with a null application.
                if (application == null && Log.isLoggable("FragmentManager", 3)) {
                    Log.d("FragmentManager", "Could not find Application instance from Context " + fragment.requireContext().applicationContext + ", you will not be able to use AndroidViewModel with the default ViewModelProvider.Factory")
                }
                fragment.defaultFactory = SavedStateViewModelFactory(application, fragment, fragment.arguments)
            }
            fragment.defaultFactory
        }
    }

    fun requireActivityViewModelStore():
        ViewModelStore = com.mapbox.common.b_2.g(fragment, "requireActivity().viewModelStore")

    override fun invoke(): Any? {
        return when (caseIndex) {
            // Example: caseIndex 7 lands here, and because it is not 0, defaultViewModelFactory
            // returns the activity's factory, not the fragment's.
            0, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25, 27 -> defaultViewModelFactory()
            1, 2, 3, 4, 5 -> requireArguments()
            6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> requireActivityViewModelStore()
            else -> defaultViewModelFactory()
        }
    }
}
