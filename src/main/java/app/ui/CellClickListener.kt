// Written from its callers (FavoritesAdapter holds it; MapFragment is one): the screen a recent-favourite row reports
// its click to (MultiActionLambda kind 20 reads the adapter's listener).
package app.ui

/**
 * Declares no members, so an implementer owes no methods; it only tags a type.
 */
interface CellClickListener
