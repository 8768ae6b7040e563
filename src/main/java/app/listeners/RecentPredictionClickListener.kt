// Written from its callers (RecentPredictionsAdapter holds it; MapFragment is one): the screen a recent-search row
// reports its click to (MultiActionLambda kind 21 reads the adapter's listener).
package app.listeners

/**
 * Has no members; it serves only as the type the recent-search listener is held as.
 */
interface RecentPredictionClickListener
