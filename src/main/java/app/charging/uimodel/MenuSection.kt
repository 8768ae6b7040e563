// Written from its callers (app/di/ViewModelFactory.kt keeps the profile menu entries whose section is PROFILE; the
// profile screens as ProfileSection / ProfilePageSource / ProfileDestinationGroup test PROFILE and ACCOUNT): the menu
// a ProfileMenuItem belongs to (ACCOUNT: the personal-information menu).
package app.charging.uimodel

/**
 * Three sections with no data; each ProfileMenuItem names exactly one, and menus are built by
 * filtering entries on it.
 */
enum class MenuSection {
    PROFILE,
    ACCOUNT,
    SETTINGS,
}
