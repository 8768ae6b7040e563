// A stand-in for Firebase Cloud Messaging's RemoteMessage (not the real SDK), with only the members the app reads: the
// message's data (the Bundle's string extras, as the real one reads them) and its notification title and body (the
// gcm.n.title / gcm.n.body keys of the same Bundle). The fields are public because the app's FCMService reads them as R8
// left its code: the Bundle, the cached notification part (payload) and the cached data map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    public final Bundle bundle;
    public Notification payload;
    public Map<String, String> dataMap;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data payload: every string extra that is not one of the gcm./google. keys. */
    public synchronized Map<String, String> getData() {
        if (dataMap == null) {
            Map<String, String> read = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                        && !key.equals("message_type") && !key.equals("collapse_key")) {
                    read.put(key, (String) value);
                }
            }
            dataMap = read;
        }
        return dataMap;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** The notification part, or null when the message has no gcm.n. keys. */
    public Notification getNotification() {
        if (payload != null) return payload;
        // A title or body key alone makes a notification here, where FCM also needs the gcm.n.e
        // flag set to 1.
        if (bundle.getString("gcm.n.title") == null && bundle.getString("gcm.n.body") == null) return null;
        return payload = new Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"));
    }

    public Bundle toIntentBundle() {
        return new Bundle(bundle);
    }

    public static class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
