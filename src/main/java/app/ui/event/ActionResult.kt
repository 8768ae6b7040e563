// Written from its callers (ActionEmitCoroutine sets it on the offer screen's events after the sign-out ran).
package app.ui.event

/**
 * One shared instance with no data, so handlers match it by identity.
 */
object ActionResult
