package com.draririo.ev.msp.db;

import android.content.Context;

import dao.ChannelUtils;
import dao.DaoMarker;
import dao.SerialDescriptorFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import shared.FetchPaymentMeansForContinuation;

import app.support.TaggedHolder;

import v4.Configuration;
import v4.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // These table names are the ones watched for changes; a table left out here never triggers
        // invalidation for its observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "transaction_entity", "location_entity", "charging_station_entity", "connector_entity", "evse_entity", "service_profile_entity", "expire_reminder_entity", "favorite_location_entity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new TaggedHolder(this));
        Context context = databaseConfiguration.context;
        // Checked before building the helper configuration, because the open helper factory needs
        // a context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        String name = databaseConfiguration.name;
        Configuration configuration = new Configuration();
        configuration.context = context;
        configuration.name = name;
        configuration.callback = roomOpenHelper;
        // False keeps the database file in the normal app storage rather than the no-backup
        // directory.
        configuration.useNoBackupDirectory = false;
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations() {
        // Empty array, so no auto-migrations are registered.
        return Arrays.asList(new FetchPaymentMeansForContinuation[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each listed converter class maps to an empty list of dependent classes.
        hashMap.put(SerialDescriptorFactory.class, Collections.emptyList());
        hashMap.put(ChannelUtils.class, Collections.emptyList());
        hashMap.put(DaoMarker.class, Collections.emptyList());
        return hashMap;
    }
}
