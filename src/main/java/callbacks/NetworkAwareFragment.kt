// Written from its callers (HomeActivity and WelcomeActivity forward connectivity changes to the child fragments that
// are one): a fragment told when the device goes online or offline.
package callbacks

/**
 * isConnected is true when the device is online and false when it is offline.
 */
interface NetworkAwareFragment {
    fun onNetworkChanged(isConnected: Boolean)
}
