/*
 * Supplies adapters only for sockets that Conscrypt recognises as its own, when a static check
 * also passes; createAdapter returns a new adapter on each call and ignores the socket.
 */
package net.ralmero.adapter;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        ai.k_2.Companion.getClass();
        return ai.i_2.b() && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final PlatformSocketAdapter createAdapter(SSLSocket socket) {
        return new bi.p_2();
    }
}
