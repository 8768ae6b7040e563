/*
 * Restores a saved BrowserInfo from shared preferences. getBrowserInfo reads a JSON string under a
 * fixed key and decodes it with the Json instance that the constructor configures once through
 * JsonConfigurator. It returns null when the key is missing, the string is empty, or decoding
 * fails.
 */
package app.sync;

import android.content.SharedPreferences;

import com.draririo.ev.msp.domain.models.BrowserInfo;

import app.repository.Analytics;
import app.prefs.PreferenceManager;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class BrowserInfoStore implements Analytics {
    public final PreferenceManager preferenceManager;
    public final Json json;

    public BrowserInfoStore(PreferenceManager preferenceManager) {
        super();
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManger");
        this.preferenceManager = preferenceManager;
        // Built once per store and reused for every read, so the JsonConfigurator settings apply
        // to all decodes.
        this.json = kotlinx.serialization.json.JsonKt.Json(Json.Default, app.main.JsonConfigurator.INSTANCE);
    }

    public final BrowserInfo getBrowserInfo() {
        SharedPreferences preferences = this.preferenceManager.sharedPreferences;
        BrowserInfo info = null;
        // The null default lets a missing key and an empty string take the same path: decoding is
        // skipped and null is returned.
        String string = preferences.getString("BrowserInfoSPKey", null);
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
