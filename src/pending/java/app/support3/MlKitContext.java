/*
 * Process-wide access to a component registry through a static atomic reference. getInstance fails
 * while nothing is stored, and get refuses lookups on any instance that is no longer the stored
 * one, so a replaced or cleared context cannot keep serving components.
 */
package app.support3;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import app.components.ComponentRuntime;
import app.util.ComposeLambdaCache;

public final class MlKitContext {
    public static final AtomicReference instanceRef = new AtomicReference<>();
    public ComponentRuntime componentRegistry;

    public static MlKitContext getInstance() {
        MlKitContext mlKitContext = (MlKitContext) instanceRef.get();
        ComposeLambdaCache.checkState("MlKitContext has not been initialized", mlKitContext != null);
        return mlKitContext;
    }

    public final Object get(Class cls) {
        ComposeLambdaCache.checkState("MlKitContext has been deleted", instanceRef.get() == this);
        ComposeLambdaCache.checkNotNull(this.componentRegistry);
        return this.componentRegistry.get(cls);
    }

    public final Context getApplicationContext() {
        return (Context) get(Context.class);
    }
}
