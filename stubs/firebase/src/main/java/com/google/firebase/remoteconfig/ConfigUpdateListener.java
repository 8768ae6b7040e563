// A stand-in for Firebase Remote Config's real-time update listener (not the real SDK); the stand-in never calls it,
// as no server pushes updates here.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
