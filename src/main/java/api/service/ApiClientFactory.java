/*
 * Holds the Firebase Remote Config singleton with a PreferenceManager, and configures Remote
 * Config to abort fetches after 3 seconds and to serve cached values younger than 20 seconds.
 */
package api.service;

import app.prefs.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class ApiClientFactory {
    public final FirebaseRemoteConfig config;
    public final PreferenceManager preferenceManager;

    public ApiClientFactory(PreferenceManager pref) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullParameter(pref, "preferenceManger");
        this.preferenceManager = pref;
        this.config = remoteConfig;
        FirebaseRemoteConfigSettings.Builder settings = new FirebaseRemoteConfigSettings.Builder();
        settings.setFetchTimeoutInSeconds(3L);
        settings.setMinimumFetchIntervalInSeconds(20L);
        // The returned task is not awaited, so the constructor returns before these settings take
        // effect.
        config.setConfigSettingsAsync(settings.build());
    }
}
