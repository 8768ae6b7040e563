package app.settings.help

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import app.viewmodel.LanguageViewModel
import app.viewmodel.ListViewModel
import app.viewmodel.SettingsViewModel2
import app.viewmodel.SettingsViewModel3
import app.viewmodel.SimpleViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Resolves the view model selected by [kind] for [callbacks], owned by what [resolver] returns.
 */
class ViewModelResolver(
    val callbacks: ComponentCallbacks,
    val resolver: DependencyLookup,
    val kind: Int,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel = resolve()

    /**
     * Kinds 0 to 3 pick a specific view model; any other value resolves ListViewModel.
     */
    fun resolve(): ViewModel {
        when (kind) {
            // No qualifier and no parameters are given, so the view model's dependencies come from
            // the module definitions alone.
            0 -> return callbacks.getViewModel(null, SettingsViewModel2::class, resolver, null)
            1 -> return callbacks.getViewModel(null, SettingsViewModel3::class, resolver, null)
            2 -> return callbacks.getViewModel(null, LanguageViewModel::class, resolver, null)
            3 -> return callbacks.getViewModel(null, SimpleViewModel::class, resolver, null)
            else -> return callbacks.getViewModel(null, ListViewModel::class, resolver, null)
        }
    }
}
