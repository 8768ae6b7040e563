// A stand-in for Firebase Remote Config's real-time update listener (not the real SDK); no server pushes updates here,
// so only FirebaseRemoteConfig.setValueForTest calls it.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
