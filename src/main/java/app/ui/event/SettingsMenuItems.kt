// Written from its callers (ListViewModel.itemEvents; SettingsMenuFragment shows its items, as the held FragmentEventHandler
// kind 18 does): the settings menu's entries to show.
package app.ui.event

/**
 * Carries the menu entries as an untyped List<*>, so readers must cast each entry themselves.
 */
class SettingsMenuItems(@JvmField val items: List<*>)
