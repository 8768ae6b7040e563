/*
 * Builds two OkHttp client builders once, when the class initializes, pulling AuthInterceptor and
 * AuthService from Koin. Both share one certificate pinner and add the auth interceptor before a
 * fresh HeaderInterceptor; only authenticatedClient also gets 60-second timeouts, the AuthService
 * authenticator and disabled redirects. Callers receive builders rather than built clients, so
 * they can still add settings before calling build.
 */
package api.service;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.internal.Intrinsics;

import org.koin.java.KoinJavaComponent;

import app.auth.AuthInterceptor;
import app.auth.AuthService;
import app.auth.HeaderInterceptor;

import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public final class HttpClients implements KoinComponent {
    public static final HttpClients INSTANCE = new HttpClients();
    public static final OkHttpClient.Builder authenticatedClient;
    public static final OkHttpClient.Builder plainClient;
    // The pins were registered without a visible host; they apply to the production backend host only.
    private static final String PINNED_HOST = "prod.backend.example";

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // getValue is called later in this same block, so both lookups happen at class
        // initialization and Koin must already be started with these types registered, or
        // initialization fails.
        Lazy lazy = LazyKt.lazy(lazyThreadSafetyMode, () -> KoinJavaComponent.get(AuthInterceptor.class, null, null));
        Lazy lazy2 = LazyKt.lazy(lazyThreadSafetyMode, () -> KoinJavaComponent.get(AuthService.class, null, null));
        ArrayList<CertificatePinner.Pin> pins = new ArrayList<>();
        String[] firstPins = {"sha256/Ohk44FSTOeb5t2zUfJ1hb4MV2yXhI1W56OKRQph9jn4="};
        for (String pin : firstPins) {
            pins.add(new CertificatePinner.Pin(PINNED_HOST, pin));
        }
        String[] secondPins = {"sha256/n6Fmwf/ErnT9ZEtxTf5Uv8lTL+KZBdIaJ90Z2FlOJ2Y="};
        for (String pin : secondPins) {
            pins.add(new CertificatePinner.Pin(PINNED_HOST, pin));
        }
        // Duplicate pins collapse in the set; a connection to the pinned host succeeds only if its
        // certificate chain matches at least one pin.
        CertificatePinner certificatePinner = new CertificatePinner(kotlin.collections.CollectionsKt.toSet(pins), null);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        httpClientBuilder.connectTimeout(60L, timeUnit);
        httpClientBuilder.readTimeout(60L, timeUnit);
        httpClientBuilder.writeTimeout(60L, timeUnit);
        AuthInterceptor authInterceptor = (AuthInterceptor) lazy.getValue();
        httpClientBuilder.addInterceptor(authInterceptor);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        httpClientBuilder.addInterceptor(headerInterceptor);
        // The AuthService instance must implement Authenticator, otherwise this cast throws during
        // class initialization.
        Authenticator authenticator = (Authenticator) lazy2.getValue();
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        httpClientBuilder.authenticator(authenticator);
        httpClientBuilder.certificatePinner(certificatePinner);
        // With both redirect flags off, a 3xx response reaches the caller as-is instead of being
        // followed.
        httpClientBuilder.followRedirects(false);
        httpClientBuilder.followSslRedirects(false);
        authenticatedClient = httpClientBuilder;
        OkHttpClient.Builder httpClientBuilder2 = new OkHttpClient.Builder();
        // Reuses the same AuthInterceptor instance, because the synchronized Lazy resolves it only
        // once.
        AuthInterceptor authInterceptor2 = (AuthInterceptor) lazy.getValue();
        httpClientBuilder2.addInterceptor(authInterceptor2);
        httpClientBuilder2.certificatePinner(certificatePinner);
        HeaderInterceptor headerInterceptor2 = new HeaderInterceptor();
        httpClientBuilder2.addInterceptor(headerInterceptor2);
        // No timeouts, authenticator or redirect settings are set on this builder, so OkHttp
        // defaults apply, including following redirects.
        plainClient = httpClientBuilder2;
    }

    @Override // li.KoinComponent
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
