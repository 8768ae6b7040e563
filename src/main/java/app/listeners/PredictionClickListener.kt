// Written from its callers (PredictionsAdapter holds it; MapFragment is one): the screen a search suggestion row
// reports its click to (MultiActionLambda kind 22 reads the adapter's listener).
package app.listeners

/**
 * Has no members; it serves only as the type the listener is held as.
 */
interface PredictionClickListener
