package com.draririo.ev.msp;

import android.content.Context;
import android.util.Log;

import androidx.compose.foundation.b_2;

import application.KoinApplication;

import components.ComponentHolder;

import core.CrashlyticsCore;

import coroutines.Dispatchers;
import coroutines.MainCoroutineDispatcher;

import crashlytics.CrashlyticsComponent;

import delegates.LazyKt;

import internal.MainDispatcherHolder;

import launcher.CoroutineLauncher;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import app.maintenance.ComponentResolver;
import maintenance.MaintenanceApplication;
import app.maintenance.MaintenanceStateBufferedCollector;
import app.maintenance.MaintenanceStateCollector;

import org.koin.core.error.KoinAppAlreadyStartedException;

import scheduling.CoroutineDispatcher;

import scopes.ChannelUtils;

import startup.GlobalContext;

public final class TotalApplication extends MaintenanceApplication {

    /**
     * Resolved once, on first access, with synchronized initialization, so concurrent callers
     * share one instance.
     */
    public final Lazy appLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 0));

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onTerminate, so the application receives its own
        // activity lifecycle events.
        registerActivityLifecycleCallbacks(this);
        GlobalContext globalContext = GlobalContext.INSTANCE;
        // Skipped when a Koin container already exists, so onCreate running again does not start a
        // second one.
        if (GlobalContext.koin == null) {
            b_2 appDeclaration = new b_2(20, this);
            synchronized (globalContext) {
                KoinApplication.Companion.getClass();
                KoinApplication koinApplication = new KoinApplication();
                // Checked again under the lock because another thread may have started Koin after
                // the outer check.
                if (GlobalContext.koin != null) {
                    throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
                }
                // The global is set before the declaration runs, so modules that are loaded can
                // already reach it.
                GlobalContext.koin = koinApplication.koin;
                appDeclaration.invoke(koinApplication);
                koinApplication.createEagerInstances();
            }
        }
        ComponentHolder.initialize(this);
        CrashlyticsComponent crashlyticsComponent = (CrashlyticsComponent) ComponentHolder.getInstance().get(CrashlyticsComponent.class);
        if (crashlyticsComponent != null) {
            CrashlyticsCore core = crashlyticsComponent.instance.core;
            core.getClass();
            try {
                // A null-key metadata error fails a debuggable build and is only logged in a
                // release build.
                core.metadata.commit();
            } catch (IllegalArgumentException exception) {
                Context context = core.context;
                // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
                if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                    throw exception;
                }
                String string = "Attempting to set custom attribute with null key, ignoring.";
                Log.e("FirebaseCrashlytics", string, null);
            }
            CoroutineDispatcher dispatcher = Dispatchers.defaultDispatcher;
            MainCoroutineDispatcher scope = MainDispatcherHolder.dispatcher;
            // Both collectors run on the main dispatcher. They start only after Crashlytics is
            // found; without it, onCreate throws.
            CoroutineLauncher.launch(ChannelUtils.scopeOf(scope), null, 0, new MaintenanceStateCollector(this, null), 3);
            CoroutineLauncher.launch(ChannelUtils.scopeOf(scope), null, 0, new MaintenanceStateBufferedCollector(this, null), 3);
            return;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(this);
    }
}
