package app.sync;

import android.content.SharedPreferences;

import com.draririo.ev.msp.domain.models.BrowserInfo;

import app.browser.BrowserInfoSource;
import app.prefs.PreferencesHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

/**
 * Reads the BrowserInfo stored as JSON in shared preferences, using a Json instance built once per
 * store.
 */
public final class BrowserInfoStore implements BrowserInfoSource {
    public final PreferencesHelper preferenceManager;
    public final Json json;

    public BrowserInfoStore(PreferencesHelper preferenceManager) {
        super();
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManger");
        this.preferenceManager = preferenceManager;
        // The Json configuration is built once here and reused for every read.
        this.json = n7.w5_2.b(BrowserInfoJsonConfig.INSTANCE);
    }

    /**
     * Returns null when the key is missing, empty or holds text that cannot be decoded; it never
     * throws on bad data.
     */
    public final BrowserInfo getBrowserInfo() {
        SharedPreferences preferences = this.preferenceManager.preferences;
        BrowserInfo info = null;
        String string = preferences.getString("BrowserInfoSPKey", null);
        // Empty strings are skipped so the decoder never sees an empty input.
        if (string != null && string.length() != 0) {
            try {
                info = (BrowserInfo) this.json.decodeFromString(BrowserInfo.Companion.serializer(), string);
            } catch (Throwable e) {
                // Stored data that cannot be decoded is treated as absent
            }
        }
        return info;
    }

}
