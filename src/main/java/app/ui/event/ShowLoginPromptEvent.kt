// Written from its callers (HomeStateHandler posts it for an anonymous favourite tap and shows the sign-in prompt).
package app.ui.event

/**
 * Carries the id of the location whose favourite star was tapped.
 */
data class ShowLoginPromptEvent(@JvmField val locationId: String)
