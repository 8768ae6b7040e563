package net.ralmero.adapter;

import javax.net.ssl.SSLSocket;

/**
 * Callers should create an adapter only for a socket that isSupported accepted.
 */
public interface SocketAdapterFactory {
    /** Returns true if this factory can create an adapter for the given socket */
    boolean isSupported(SSLSocket socket);

    PlatformSocketAdapter createAdapter(SSLSocket socket);
}
