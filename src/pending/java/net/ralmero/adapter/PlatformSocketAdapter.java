package net.ralmero.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Wraps one TLS provider's way of setting hostname and protocols and reading the selected
 * protocol.
 */
public interface PlatformSocketAdapter {
    /**
     * Check if this adapter can handle the given socket.
     */
    boolean isSupported(SSLSocket socket);

    boolean supportsAlpn();

    String getSelectedProtocol(SSLSocket socket);

    /**
     * Called before the handshake; protocols lists the ALPN names to offer.
     */
    void configure(SSLSocket socket, String hostname, List protocols);
}
