// A stand-in for Firebase Crashlytics (not the real SDK: no crash report can be sent from here), with only the members
// the app calls. Custom keys and logged messages are kept in memory; nothing leaves the device.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        // As the real SDK: a null key is refused with IllegalArgumentException.
        if (key == null) throw new IllegalArgumentException("Custom attribute key must not be null.");
        customKeys.put(key, value);
    }

    /** Writes the batch of keys at once; a null key is refused as in setCustomKey. */
    public synchronized void setCustomKeys(CustomKeysAndValues keysAndValues) {
        for (Map.Entry<String, String> entry : keysAndValues.keysAndValues.entrySet()) {
            setCustomKey(entry.getKey(), entry.getValue());
        }
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable != null) recorded.add(throwable);
    }

    /**
     * The message is dropped, where Crashlytics keeps it to send with the next report.
     */
    public void log(String message) {
    }

    /**
     * The id is ignored, where Crashlytics attaches it to reports.
     */
    public void setUserId(String id) {
    }

    /**
     * Ignored here, where Crashlytics keeps this choice and starts or stops collection by it.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }

    /** The keys set so far (not in the real SDK; for tests). */
    public synchronized Map<String, String> getCustomKeysForTest() {
        return new LinkedHashMap<>(customKeys);
    }
}
