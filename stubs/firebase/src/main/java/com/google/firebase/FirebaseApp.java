// A stand-in for Firebase's FirebaseApp (not the real SDK, which this build can't fetch), with only the members the
// app calls: initializeApp, getInstance, and get(Class) for the components the app reads (Crashlytics, Messaging).
package com.google.firebase;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** The default app; a second call gives the app made by the first. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Always makes an app here, with no options read, where Firebase returns null when the
        // app's resources hold no Firebase options.
        if (instance == null) instance = new FirebaseApp(context.getApplicationContext() == null ? context : context.getApplicationContext());
        return instance;
    }

    /** The default app; like the real SDK, it throws when initializeApp has not run in this process. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The component of the given type, or null for a component this stand-in does not hold. */
    public <T> T get(Class<T> type) {
        if (type == FirebaseCrashlytics.class) return type.cast(FirebaseCrashlytics.getInstance());
        if (type == FirebaseMessaging.class) return type.cast(FirebaseMessaging.getInstance());
        return null;
    }
}
