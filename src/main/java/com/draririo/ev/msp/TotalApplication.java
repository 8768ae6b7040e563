/*
 * Sets up the process at start: it starts the global Koin container once, initialises Firebase and
 * applies an empty Crashlytics key set. It then launches two coroutines on the main dispatcher
 * that collect maintenance state for this application. The activity lifecycle callbacks registered
 * in onCreate are removed again in onTerminate. appLazy is resolved at most once, under a lock, on
 * its first read.
 */
package com.draririo.ev.msp;

import android.content.Context;
import android.util.Log;

import androidx.compose.foundation.b_2;

import org.koin.core.KoinApplication;

import com.google.firebase.FirebaseApp;

import com.google.firebase.crashlytics.CustomKeysAndValues;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.LazyKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.maintenance.ComponentResolver;
import maintenance.MaintenanceApplication;
import app.maintenance.MaintenanceStateBufferedCollector;
import app.maintenance.MaintenanceStateCollector;

import org.koin.core.error.KoinApplicationAlreadyStartedException;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScopeKt;

import org.koin.core.context.GlobalContext;

public final class TotalApplication extends MaintenanceApplication {

    public final Lazy appLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 0));

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        GlobalContext globalContext = GlobalContext.INSTANCE;
        // The outer check skips Koin setup when a container already exists. The check is repeated
        // under the lock because another thread may start one between the two reads, and in that
        // case startup fails with IllegalStateException.
        if (globalContext.getOrNull() == null) {
            b_2 appDeclaration = new b_2(20, this);
            synchronized (globalContext) {
                KoinApplication koinApplication = KoinApplication.Companion.init();
                if (globalContext.getOrNull() != null) {
                    throw new IllegalStateException(new KoinApplicationAlreadyStartedException("A Koin Application has already been started"));
                }
                // Order matters here: the application is registered globally first, then the
                // declaration configures it, and eager instances are built last, once every
                // definition from the declaration exists.
                globalContext.startKoin(koinApplication);
                appDeclaration.invoke(koinApplication);
                koinApplication.createEagerInstances();
            }
        }
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics crashlyticsComponent = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlyticsComponent != null) {
            FirebaseCrashlytics core = crashlyticsComponent;
            core.getClass();
            try {
                // An empty builder sets no keys. If the call throws IllegalArgumentException, it
                // is rethrown on debuggable builds; otherwise it is logged and startup continues.
                core.setCustomKeys(new CustomKeysAndValues.Builder().build());
            } catch (IllegalArgumentException exception) {
                Context context = this;
                // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
                if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                    throw exception;
                }
                String string = "Attempting to set custom attribute with null key, ignoring.";
                Log.e("FirebaseCrashlytics", string, null);
            }
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher scope = Dispatchers.getMain();
            // Each collector gets its own scope on the main dispatcher. Neither scope is stored,
            // so nothing in this class can cancel them later.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new MaintenanceStateCollector(this).collectState(c));
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new MaintenanceStateBufferedCollector(this).collectState(c));
            return;
        }
        // Reached only when Crashlytics cannot be obtained. Koin and Firebase are already
        // initialised by then, but the two collectors are never launched.
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Pairs with the registration made in onCreate.
        unregisterActivityLifecycleCallbacks(this);
    }
}
