/*
 * Defers creating the real adapter until it sees a socket the factory supports, then forwards
 * protocol selection and configuration to it. Sockets seen before that point get null from
 * getSelectedProtocol and are left unconfigured.
 */
package net.ralmero.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class LazySocketAdapter implements PlatformSocketAdapter {
    public final SocketAdapterFactory factory;

    public PlatformSocketAdapter delegate;

    public LazySocketAdapter(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    @Override
    public final boolean isSupported(SSLSocket socket) {
        return this.factory.isSupported(socket);
    }

    @Override
    public final boolean supportsAlpn() {
        // Reports ALPN support without asking the delegate, which may not exist yet.
        return true;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        PlatformSocketAdapter adapter = this.getDelegate(socket);
        return adapter == null ? null : adapter.getSelectedProtocol(socket);
    }

    @Override
    public final void configure(SSLSocket socket, String hostname, List protocols) {
        lb.r_2.l(protocols, "protocols");
        PlatformSocketAdapter adapter = this.getDelegate(socket);
        if (adapter != null) {
            adapter.configure(socket, hostname, protocols);
        }
    }

    /**
     * synchronized so two threads cannot both create a delegate; once set, it is reused for every
     * later socket, including ones the factory would not support.
     */
    public final synchronized PlatformSocketAdapter getDelegate(SSLSocket socket) {
        // The delegate is created once, for the first socket the factory supports
        if (this.delegate == null
                && this.factory.isSupported(socket)) {
            this.delegate = this.factory.createAdapter(socket);
        }
        return this.delegate;
    }
}
