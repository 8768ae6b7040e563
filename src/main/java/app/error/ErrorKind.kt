// Written from its callers: the favorite state that FavoriteButtonView shows by ordinal (ADDED, LOADING, REMOVED, then ERROR, which leaves loading and keeps the previous look).
package app.error

/**
 * Ordinals 0 to 3 drive the button's look, so this order must stay.
 */
enum class ErrorKind {
    ADDED,
    LOADING,
    REMOVED,
    ERROR
}
