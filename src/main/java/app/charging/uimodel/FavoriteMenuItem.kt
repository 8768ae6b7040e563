// Written from its callers (FavoriteActionAssociated, FavoriteMenuBottomSheet, FavoriteMenuAdapter, which picks text and icon by ordinal: add, view, navigate, remove).
package app.charging.uimodel

/**
 * Ordinals 0 to 3 follow this order, so reordering these constants changes the adapter's text and
 * icon.
 */
enum class FavoriteMenuItem {
    ADD_FAVORITE,
    VIEW_FAVORITE,
    START_NAVIGATION,
    REMOVE_FAVORITE
}
