// A stand-in for Firebase Remote Config (not the real SDK: its server can't be reached here), with only the members
// the app calls. The values are those of remote-config.json on the class path, taken as already fetched and
// activated; fetchAndActivate() reads the file again. No server pushes updates: update listeners hear only of the
// values a test sets with setValueForTest.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final String SETTINGS_FILE = "remote-config.json";
    /** The values the real SDK reads as true. */
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;
    /** Values set by tests; they win over the settings file until set back to null. */
    private static final Map<String, String> testValues = new LinkedHashMap<>();

    private final Map<String, String> values = new LinkedHashMap<>();
    private final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();

    private FirebaseRemoteConfig() {
        activate();
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        // Needs no FirebaseApp here, where Firebase's getInstance throws when the default app is
        // not initialized.
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Nothing is fetched over the network, so the fetch timeout and interval change nothing here. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the settings file again; the task's result tells whether that changed any value. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(activate());
    }

    /** The value as text, or "" for a key the file does not hold. */
    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? "" : value;
        }
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key)).matches();
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        return () -> {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        };
    }

    /**
     * For tests only (not in the real SDK): from now on the key answers the value (null: the settings file's value
     * again), and the update listeners are told, on the calling thread, that this key changed, as a real-time
     * update from the server would tell them.
     */
    public static void setValueForTest(String key, String value) {
        synchronized (testValues) {
            if (value == null) testValues.remove(key);
            else testValues.put(key, value);
        }
        FirebaseRemoteConfig config = getInstance();
        config.activate();
        ConfigUpdate update = new ConfigUpdate() {
            @Override
            public Set<String> getUpdatedKeys() {
                return Set.of(key);
            }
        };
        List<ConfigUpdateListener> current;
        synchronized (config.listeners) {
            current = new ArrayList<>(config.listeners);
        }
        for (ConfigUpdateListener listener : current) listener.onUpdate(update);
    }

    /** Loads remote-config.json (string values as they are, other JSON values as their JSON text). */
    private boolean activate() {
        Map<String, String> read = new LinkedHashMap<>();
        try (InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(SETTINGS_FILE)) {
            if (in == null) throw new IllegalStateException(SETTINGS_FILE + " is not on the class path");
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                read.put(key, String.valueOf(json.get(key)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(SETTINGS_FILE + " is not a JSON object", e);
        }
        synchronized (testValues) {
            read.putAll(testValues);
        }
        synchronized (values) {
            boolean changed = !read.equals(values);
            values.clear();
            values.putAll(read);
            return changed;
        }
    }
}
