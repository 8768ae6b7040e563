/*
 * Holds three reflected Method handles for session tickets, hostname and the ALPN protocol, all
 * set once in the constructor. The constructor takes them without any check, so any of them may be
 * null.
 */
package net.ralmero.adapter;

import java.lang.reflect.Method;

public final class PlatformMethods {
    public static final bi.l_2 Companion = new bi.l_2();
    public final Method setUseSessionTicketsMethod;
    public final Method setHostnameMethod;
    public final Method getAlpnProtocolMethod;

    public PlatformMethods(
        Method setUseSessionTicketsMethod,
        Method setHostnameMethod,
        Method getAlpnProtocolMethod) {
        this.setUseSessionTicketsMethod = setUseSessionTicketsMethod;
        this.setHostnameMethod = setHostnameMethod;
        this.getAlpnProtocolMethod = getAlpnProtocolMethod;
    }
}
