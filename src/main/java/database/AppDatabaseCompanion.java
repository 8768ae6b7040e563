// Written from its callers (AppDatabase.Companion, app/di4 ModuleDefinition's AppDatabase.getInstance(context)): the one database instance of the app.
package database;

import android.content.Context;

import androidx.room.Room;

import com.draririo.ev.msp.db.AppDatabase;

/**
 * Keeps one Room database per process in AppDatabase.INSTANCE and builds it on the first
 * getInstance call.
 */
public final class AppDatabaseCompanion {
    public static final String DATABASE_NAME = "app_database";

    // Double-checked on the volatile AppDatabase.INSTANCE, so the database is built once.
    public final AppDatabase getInstance(Context context) {
        AppDatabase instance = AppDatabase.INSTANCE;
        if (instance == null) {
            synchronized (this) {
                // Read again under the lock, because another thread may have built the database
                // while this one waited.
                instance = AppDatabase.INSTANCE;
                if (instance == null) {
                    instance = build(context);
                    // Published only after build returns, so other threads never see a half-built
                    // instance through the volatile field.
                    AppDatabase.INSTANCE = instance;
                }
            }
        }
        return instance;
    }

    public final AppDatabase build(Context context) {
        // The application context is used, so the database never holds on to an Activity passed
        // in.
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
    }
}
