// Written from its caller (SettingsMenuFragment implements it and hands itself to MenuAdapter as the menu listener):
// opens a settings page from a menu row, or goes back to the settings' main page.
package navigation

import app.listeners.MenuListener

/**
 * Adds a way back to the settings' main page to the menu listener's callbacks.
 */
interface SettingsNavigation : MenuListener {
    fun onBackToMainPage()
}
