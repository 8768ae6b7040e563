// Written from its caller (app/di/ViewModelFactory.kt keeps the profile menu entries whose section is PROFILE): the
// menu a ProfileMenuItem belongs to.
package app.charging.uimodel

enum class MenuSection {
    PROFILE,
}
