/*
 * Exposes the settings menu binding's inflate function in the same function shape as the other
 * inflaters.
 */
package app.settings.help

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.FragmentSettingsMenuBinding

internal object SettingsMenuBindingInflater {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsMenuBinding
        get() = FragmentSettingsMenuBinding::inflate
}
