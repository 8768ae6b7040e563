/*
 * Resolves one of five view-model classes through Koin, using the store of the owner that a
 * DependencyLookup supplies. The private getViewModel adapter takes the older argument order and
 * forwards to resolveViewModel with no key, empty creation extras and the Koin root scope.
 * ViewModelResolver picks the class by kind and calls the adapter with no qualifier or parameters.
 */
package app.settings.help

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import app.viewmodel.LanguageViewModel
import app.viewmodel.ListViewModel
import app.viewmodel.SettingsViewModel2
import app.viewmodel.SettingsViewModel3
import app.viewmodel.SimpleViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

// The old Koin call (qualifier, class, owner, parameters), gone in Koin 4, on its Koin 4 equivalent.
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
private fun <T : ViewModel> ComponentCallbacks.getViewModel(qualifier: Qualifier?, clazz: KClass<T>, owner: () -> ViewModelStoreOwner, parameters: ParametersDefinition?): T =
    resolveViewModel(clazz, owner().viewModelStore, null, CreationExtras.Empty, qualifier, getKoin().scopeRegistry.rootScope, parameters)

/**
 * Resolves the view model selected by [kind] for [callbacks], owned by what [resolver] returns.
 */
class ViewModelResolver(
    val callbacks: ComponentCallbacks,
    val resolver: DependencyLookup,
    val kind: Int,
) : Function0<ViewModel> {
    // This lets the resolver be passed wherever a () -> ViewModel is expected.
    override fun invoke(): ViewModel = resolve()

    // Kind 0 maps to SettingsViewModel2, 1 to SettingsViewModel3, 2 to LanguageViewModel and 3 to
    // SimpleViewModel; every other value, negatives included, maps to ListViewModel. This kind is
    // independent of the one inside resolver: kind 2 with a resolver of kind 0 still yields
    // LanguageViewModel.
    fun resolve(): ViewModel {
        when (kind) {
            // resolver is itself a () -> ViewModelStoreOwner, so it is invoked as the owner
            // lambda. It casts callbacks to ViewModelStoreOwner and throws if callbacks is not
            // one.
            0 -> return callbacks.getViewModel(null, SettingsViewModel2::class, resolver, null)
            1 -> return callbacks.getViewModel(null, SettingsViewModel3::class, resolver, null)
            2 -> return callbacks.getViewModel(null, LanguageViewModel::class, resolver, null)
            3 -> return callbacks.getViewModel(null, SimpleViewModel::class, resolver, null)
            else -> return callbacks.getViewModel(null, ListViewModel::class, resolver, null)
        }
    }
}
