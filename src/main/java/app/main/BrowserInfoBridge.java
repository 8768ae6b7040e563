/*
 * Exposes one JavaScript-callable method to a WebView. The method packs the page's browser
 * properties into a BrowserInfo, encodes it to JSON with the store's serializer and saves that
 * text as a string preference under a fixed key. The store provider is resolved through Koin from
 * the global context on first use. The lazy holder is synchronized, so concurrent calls share one
 * instance.
 */
package app.main;

import android.webkit.JavascriptInterface;

import app.account.BrowserInfoRepositoryProvider;
import app.sync.BrowserInfoStore;
import app.ui.adapters.KoinResolver;
import org.koin.core.context.GlobalContext;

import com.draririo.ev.msp.domain.models.BrowserInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class BrowserInfoBridge implements KoinComponent {
    public final Lazy storeLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, null, 11));

    @JavascriptInterface
    public final void collectInfoBrowser(String language, int screenWidth, int screenHeight, int colorDepth, boolean javaEnabled, String timeOffset, String userAgent) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(timeOffset, "timeOffset");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        // The constructor takes javaEnabled first and height before width, unlike the JavaScript
        // signature; swapping arguments here would silently mix up screen dimensions.
        BrowserInfo browserInfo = new BrowserInfo(javaEnabled, language, colorDepth, screenHeight, screenWidth, timeOffset, userAgent);
        BrowserInfoRepositoryProvider browserInfoRepositoryProvider = (BrowserInfoRepositoryProvider) this.storeLazy.getValue();
        // getClass() throws NullPointerException if the resolved provider is null.
        browserInfoRepositoryProvider.getClass();
        BrowserInfoStore store = (BrowserInfoStore) browserInfoRepositoryProvider.repository;
        store.getClass();
        KSerializer<BrowserInfo> serializer = BrowserInfo.Companion.serializer();
        String serializedValue = store.json.encodeToString(serializer, browserInfo);
        // putString takes the serialized value first and the key second.
        store.preferenceManager.putString(serializedValue, "BrowserInfoSPKey");
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
