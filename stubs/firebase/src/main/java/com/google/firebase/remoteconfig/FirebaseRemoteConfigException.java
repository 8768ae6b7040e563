// A stand-in for Firebase Remote Config's exception (not the real SDK, where it extends FirebaseException).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }
}
