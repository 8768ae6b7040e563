/*
 * Room's concrete database for AppDatabase: it builds the SQLite open helper, registers the eight
 * entity tables for change tracking and clearing, and declares no auto migrations or required type
 * converters. Room calls createOpenHelper and createInvalidationTracker when the database is
 * built.
 */
package com.draririo.ev.msp.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

public final class AppDatabase_Impl extends AppDatabase {
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Table names must match those in clearAllTables; the empty maps mean no shadow tables or
        // views are tracked.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "transaction_entity", "location_entity", "charging_station_entity", "connector_entity", "evse_entity", "service_profile_entity", "expire_reminder_entity", "favorite_location_entity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The same identity hash fills both the current and legacy slots; on open Room compares it
        // with the one stored in the database file, so the schema and this hash must change
        // together.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AppDatabaseOpenDelegate(this), "358e6f3ada4144e3a3908b6ad0872e27", "358e6f3ada4144e3a3908b6ad0872e27");
        Context context = databaseConfiguration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        String name = databaseConfiguration.name;
        Configuration.Builder configuration = Configuration.builder(context);
        configuration.name(name);
        // Registering the RoomOpenHelper as callback routes SQLite's create, upgrade and open
        // events to it and to AppDatabaseOpenDelegate.
        configuration.callback(roomOpenHelper);
        configuration.noBackupDirectory(false);
        // The factory comes from the configuration, so a caller-supplied SQLite helper factory is
        // used here.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration.build());
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The three DAO classes listed here, each with an empty list of converters, were stripped
        // with their callers, so the map stays empty.
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // false tells Room these tables have no foreign keys to account for while it deletes the
        // rows of every listed table.
        performClear(false, "transaction_entity", "location_entity", "charging_station_entity", "connector_entity", "evse_entity", "service_profile_entity", "expire_reminder_entity", "favorite_location_entity");
    }

    // Re-declared so AppDatabaseOpenDelegate (same package) can start the invalidation tracker on open.
    @Override
    protected final void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
