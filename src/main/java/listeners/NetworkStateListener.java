// Written from its callers (FavoriteFragment implements it: the host tells it when the network comes or goes).
package listeners;

/**
 * Single callback carrying whether the device is online now.
 */
public interface NetworkStateListener {
    void onNetworkStateChanged(boolean isOnline);
}
