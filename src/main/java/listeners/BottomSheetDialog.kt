// Written from its implementer (MapFragment overrides onLoadingChanged and onRefresh): told when the map's list
// starts or stops loading and when the user asks for a refresh.
package listeners

/**
 * Plain callback pair for the list's loading flag and a user-requested refresh; it extends
 * nothing.
 */
interface BottomSheetDialog {
    fun onLoadingChanged(isLoading: Boolean)
    fun onRefresh()
}
