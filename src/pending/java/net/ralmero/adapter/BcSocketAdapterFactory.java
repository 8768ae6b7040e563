/*
 * Offers an adapter only for Bouncy Castle SSL sockets, and only when a static check also passes;
 * createAdapter returns a new adapter on each call, whatever socket it is given.
 */
package net.ralmero.adapter;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

public final class BcSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        ai.h_2.Companion.getClass();
        return ai.g_2.a() && (socket instanceof BCSSLSocket);
    }

    @Override
    public final PlatformSocketAdapter createAdapter(SSLSocket socket) {
        return new bi.k_2();
    }
}
