/*
 * Builds the settings menu binding by passing the inflater, parent and attach flag straight to
 * FragmentSettingsMenuBinding.inflate, so the inflater can be handed around as a three-argument
 * function.
 */
package app.settings.help

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.FragmentSettingsMenuBinding

object SettingsMenuBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSettingsMenuBinding> {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean) = FragmentSettingsMenuBinding.inflate(inflater, group, attach)
}
