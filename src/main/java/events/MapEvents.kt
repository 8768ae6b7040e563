// Written from their callers (MapFragment, MapUiEventHandler): the map screen's one-shot events
// that exist nowhere else in the tree. Those MapUiEventHandler handles on the map's event stream are LocationEvents.
package events

import app.terms.TermsAcceptance2
import app.ui.event.LocationEvent

/** The map is ready and shown (MapFragment, when a search was still being collected). */
object MapReadyEvent : LocationEvent()

/** The map's search is closed and its controls are back (MapFragment.showSearchInput): the same event as the one the
 *  search's opening posts on the home view model (FavoriteStateEvent), with the location sheet enabled again. */
typealias SearchInputVisibilityEvent = FavoriteStateEvent

/** The map toggle is shown (true) or hidden. */
data class ToggleMapEvent(@JvmField val visible: Boolean) : LocationEvent()

/** The search field goes back to its empty, focused state. */
object ClearSearchField : LocationEvent()

/** A search is to be shown from the charge-monitoring button: open the charge search. */
object NavigateToSearchCharge : LocationEvent()

/** The user has terms to accept before going on: open the pending-access screen with them. */
data class OpenTermsPending(@JvmField val terms: TermsAcceptance2?) : LocationEvent()

/** The host enables or disables the map (MapHost.setMapEnabled). */
data class SetMapEnabled(@JvmField val enabled: Boolean) : LocationEvent()

/** The search field shows this text, and the search list is filtered by it. */
data class SetSearchText(@JvmField val text: String?) : LocationEvent()

/** The map shows its empty state. */
object ShowEmptyState : LocationEvent()

/** The search button shows the search icon. */
object ShowSearchIcon : LocationEvent()

/** The locations were refreshed: tell the user. */
object ShowUpdatedMessage : LocationEvent()
