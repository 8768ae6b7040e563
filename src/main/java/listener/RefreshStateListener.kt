// Written from its implementer (ProfileFragment): told when a refresh starts or ends, from any thread.
package listener

/**
 * An implementer that touches views must switch to the main thread itself.
 */
interface RefreshStateListener {
    fun onRefreshStateChanged(isRefreshing: Boolean)
}
