/*
 * Gives the ML SDK a stable random instance ID kept in shared preferences, created on first
 * request and reused after that, and declares the component entry through which a container builds
 * this provider.
 */
package app.support3;

import android.content.Context;

import java.util.UUID;

import app.components.ComponentBuilder;
import app.components.ComponentDependency;
import app.components.ComponentEntry;

public final class InstanceIdProvider {
    public static final ComponentEntry COMPONENT;
    public final Context context;

    static {
        // Declares MlKitContext and Context as required dependencies, though the factory itself
        // reads only Context.
        ComponentBuilder builder = ComponentEntry.builder(InstanceIdProvider.class);
        builder.add(ComponentDependency.required(MlKitContext.class));
        builder.add(ComponentDependency.required(Context.class));
        builder.factory = InstanceIdFactory.INSTANCE;
        COMPONENT = builder.build();
    }

    public InstanceIdProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two threads that both find no stored ID cannot each generate and store a
     * different UUID; apply updates the in-memory preferences at once, so a later call reads the
     * new ID even before the disk write finishes.
     */
    public final synchronized String getOrCreateInstanceId() {
        String string = context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }
}
