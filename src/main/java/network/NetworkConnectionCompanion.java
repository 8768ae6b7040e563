// Written from its callers: the companion of NetworkConnectionReceiver (NetworkConnectionReceiver.Companion); nothing calls a member of it.
package network;

/**
 * Empty final class; it holds no state and defines nothing.
 */
public final class NetworkConnectionCompanion {
}
