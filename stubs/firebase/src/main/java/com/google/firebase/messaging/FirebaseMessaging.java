// A stand-in for Firebase Cloud Messaging's FirebaseMessaging (not the real SDK: no push server can be reached here),
// with only the members the app calls. The device token is made once per process (a random id, as a fresh install
// gets) and given at once; deleteToken drops it, so the next getToken gives a new one.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) token = "fcm-" + UUID.randomUUID();
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Succeeds at once and registers nothing, where FCM subscribes the device on its server.
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.forResult(null);
    }

    /**
     * Ignored here, where FCM keeps the flag.
     */
    public void setAutoInitEnabled(boolean enabled) {
    }
}
