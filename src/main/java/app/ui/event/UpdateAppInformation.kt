// Written from its caller (CountriesLoader posts it on SettingsViewModel2.state when no supported country is configured): the help screen shows only the user id and the app information.
package app.ui.event

import app.charging.uimodel.AppInformation

/**
 * LanguageState carrying a nullable user id and the app information. It is not a data class, so
 * two separate instances never compare equal.
 */
class UpdateAppInformation(@JvmField val userId: String?, @JvmField val appInformation: AppInformation) : LanguageState()
