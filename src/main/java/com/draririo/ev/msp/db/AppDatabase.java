package com.draririo.ev.msp.db;

import android.content.Context;

import database.AppDatabaseCompanion;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile so that an instance published by one thread is seen fully built by others.
     */
    public static volatile AppDatabase INSTANCE;
    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();

    // Kotlin callers write AppDatabase.getInstance(context), as they did on the Kotlin companion.
    public static AppDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }
}
