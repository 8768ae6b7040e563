package com.draririo.ev.msp.db;

import database.AppDatabaseCompanion;

import room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile so that an instance published by one thread is seen fully built by others.
     */
    public static volatile AppDatabase INSTANCE;
    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();
}
