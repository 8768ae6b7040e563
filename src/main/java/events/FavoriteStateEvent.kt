// Written from its callers (MapUiEventHandler posts it on the home view model when the map is shown or left;
// HomeStateHandler checks the map tab and gates the location sheet by it): the map screen is (not) the one showing.
package events

/**
 * A data class, so two events with the same enabled value compare equal.
 */
data class FavoriteStateEvent(@JvmField val enabled: Boolean)
