package api.service;

import bg.Lazy;
import bg.LazyThreadSafetyMode;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ki.Koin;

import li.KoinComponent;

import lb.Intrinsics;

import app.ui.adapters.KoinResolver;

import app.auth.AuthInterceptor;
import app.auth.HeaderInterceptor;

import sh.CertificatePinner;
import sh.OkHttpClient;

/**
 * Builds two client builders that share one certificate pinner; only the authenticated one also
 * gets an authenticator and explicit timeouts.
 */
public final class HttpClients implements KoinComponent {
    public static final HttpClients INSTANCE = new HttpClients();
    public static final OkHttpClient.Builder authenticatedClient;
    public static final OkHttpClient.Builder plainClient;

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Both resolvers are lazy and synchronized, so the interceptor and authenticator are
        // resolved once even under concurrent first access.
        Lazy lazy = eb.k_2.j(lazyThreadSafetyMode, new KoinResolver(INSTANCE, null, 5));
        Lazy lazy2 = eb.k_2.j(lazyThreadSafetyMode, new KoinResolver(INSTANCE, null, 6));
        // Pins from both arrays go into one pinner; a host matches if any pin matches, so removing
        // one array narrows what certificates are accepted.
        ArrayList<sh.j_2> pins = new ArrayList<>();
        String[] firstPins = {"sha256/Ohk44FSTOeb5t2zUfJ1hb4MV2yXhI1W56OKRQph9jn4="};
        for (String pin : firstPins) {
            pins.add(new sh.j_2(pin));
        }
        String[] secondPins = {"sha256/n6Fmwf/ErnT9ZEtxTf5Uv8lTL+KZBdIaJ90Z2FlOJ2Y="};
        for (String pin : secondPins) {
            pins.add(new sh.j_2(pin));
        }
        CertificatePinner certificatePinner = new CertificatePinner(cg.s_2.G0(pins), null);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // Each of the three timeouts is set to 60 seconds; the plain client keeps the builder
        // defaults.
        httpClientBuilder.s = th.b_2.b(60L, timeUnit);
        httpClientBuilder.t = th.b_2.b(60L, timeUnit);
        httpClientBuilder.r = th.b_2.b(60L, timeUnit);
        AuthInterceptor authInterceptor = (AuthInterceptor) lazy.getValue();
        httpClientBuilder.a(authInterceptor);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        httpClientBuilder.a(headerInterceptor);
        rc.f_2 authenticator = (rc.f_2) lazy2.getValue();
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        httpClientBuilder.authenticator = authenticator;
        // Clearing this field when the pinner changes keeps cached state from the previous pinner
        // from being reused.
        if (!Intrinsics.areEqual(certificatePinner, httpClientBuilder.certificatePinner)) {
            httpClientBuilder.u = null;
        }
        httpClientBuilder.certificatePinner = certificatePinner;
        // Both flags are turned off only on the authenticated builder.
        httpClientBuilder.h = false;
        httpClientBuilder.i = false;
        authenticatedClient = httpClientBuilder;
        OkHttpClient.Builder httpClientBuilder2 = new OkHttpClient.Builder();
        // The same lazily resolved interceptor instance is added to both builders.
        AuthInterceptor authInterceptor2 = (AuthInterceptor) lazy.getValue();
        httpClientBuilder2.a(authInterceptor2);
        if (!Intrinsics.areEqual(certificatePinner, httpClientBuilder2.certificatePinner)) {
            httpClientBuilder2.u = null;
        }
        httpClientBuilder2.certificatePinner = certificatePinner;
        HeaderInterceptor headerInterceptor2 = new HeaderInterceptor();
        httpClientBuilder2.a(headerInterceptor2);
        plainClient = httpClientBuilder2;
    }

    @Override // li.KoinComponent
    public final Koin getKoin() {
        return c0.a_2.x(this);
    }
}
