// Written from app/support/TaggedHolder.java kind 12 (Room open-helper delegate of AppDatabase_Impl: version 2, createTables, validateTables), which stays pending as a mixed R8 class.
package com.draririo.ev.msp.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's open helper drives this delegate: createAllTables builds an empty file, dropAllTables
 * clears it when Room falls back to a destructive rebuild, onOpen runs after every open, and
 * onValidateSchema checks the live tables against COLUMNS.
 */
final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The order here must match COLUMNS row by row, because onValidateSchema pairs TABLES[t] with
     * COLUMNS[t]. A new table needs a name here, a row in COLUMNS and a CREATE statement, or
     * validation and dropping miss it. room_master_table is not listed, so dropAllTables keeps it.
     */
    private static final String[] TABLES = {"transaction_entity", "location_entity", "charging_station_entity", "connector_entity", "evse_entity", "service_profile_entity", "expire_reminder_entity", "favorite_location_entity"};

    /**
     * Only onOpen uses this, to hook the invalidation tracker to each opened connection.
     */
    private final AppDatabase_Impl database;

    AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Schema version 2. Room compares it with the file's stored version to decide whether a
        // migration must run before the file is used.
        super(2);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE uses IF NOT EXISTS, so running it on a file that already holds some tables
        // does not fail. Column types and NOT NULL flags must agree with COLUMNS, or the first
        // validation reports a mismatch; for example, connector_entity's id is REAL in both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transaction_entity` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `transactionId` INTEGER NOT NULL, `transactionStatus` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `stopDate` INTEGER NOT NULL, `city` TEXT NOT NULL, `evseId` INTEGER NOT NULL, `stationId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_entity` (`id` TEXT NOT NULL, `name` TEXT, `status` TEXT, `city` TEXT, `street` TEXT, `streetNumber` TEXT, `country` TEXT, `zipCode` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `numberOfAvailability` TEXT NOT NULL, `recoveredNumberOfAvailability` TEXT NOT NULL, `locationMaxPower` INTEGER NOT NULL, `totalEvseNumber` INTEGER NOT NULL, `isReservable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charging_station_entity` (`id` TEXT NOT NULL, `locationId` TEXT NOT NULL, `status` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `connector_entity` (`id` REAL NOT NULL, `evseId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `evse_entity` (`id` TEXT NOT NULL, `chargingStationId` TEXT NOT NULL, `emi3` TEXT, `name` TEXT, `status` TEXT, `parkingOccupied` TEXT, `serviceGroup` TEXT, `maxPower` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `service_profile_entity` (`id` TEXT NOT NULL, `evseId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `cpoServiceId` TEXT, `type` TEXT, `preAuthorization` TEXT, `price` TEXT, `currency` TEXT, `priceSchemeId` TEXT, `timezone` TEXT, `duration` TEXT, `tokenControl` INTEGER NOT NULL, `maxTokens` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expire_reminder_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceProfileId` TEXT NOT NULL, `expireReminder` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_location_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` TEXT NOT NULL, `status` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // Room reads this row back on later opens to compare the stored identity hash. A changed
        // table layout needs a new hash here and in the open helper, or the open fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '358e6f3ada4144e3a3908b6ad0872e27')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in TABLES order; IF EXISTS makes a table that was never created
        // harmless.
        for (String table : TABLES) {
            _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * Nothing has to be seeded after creation, so this stays empty.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // This must run on every open: it prepares Room's invalidation tracking on this
        // connection, so observed queries learn when their tables change.
        database.internalInitInvalidationTracker(_db);
    }

    // Each table's expected columns as name, type, not-null, primary-key position; no foreign keys or indices.
    private static final Object[][] COLUMNS = {
        {"id", "INTEGER", true, 1, "userId", "INTEGER", true, 0, "transactionId", "INTEGER", true, 0, "transactionStatus", "TEXT", true, 0, "startDate", "INTEGER", true, 0, "stopDate", "INTEGER", true, 0, "city", "TEXT", true, 0, "evseId", "INTEGER", true, 0, "stationId", "INTEGER", true, 0},
        {"id", "TEXT", true, 1, "name", "TEXT", false, 0, "status", "TEXT", false, 0, "city", "TEXT", false, 0, "street", "TEXT", false, 0, "streetNumber", "TEXT", false, 0, "country", "TEXT", false, 0, "zipCode", "TEXT", false, 0, "latitude", "REAL", true, 0, "longitude", "REAL", true, 0, "numberOfAvailability", "TEXT", true, 0, "recoveredNumberOfAvailability", "TEXT", true, 0, "locationMaxPower", "INTEGER", true, 0, "totalEvseNumber", "INTEGER", true, 0, "isReservable", "INTEGER", true, 0},
        {"id", "TEXT", true, 1, "locationId", "TEXT", true, 0, "status", "TEXT", false, 0},
        {"id", "REAL", true, 1, "evseId", "TEXT", true, 0, "type", "TEXT", true, 0, "status", "TEXT", false, 0},
        {"id", "TEXT", true, 1, "chargingStationId", "TEXT", true, 0, "emi3", "TEXT", false, 0, "name", "TEXT", false, 0, "status", "TEXT", false, 0, "parkingOccupied", "TEXT", false, 0, "serviceGroup", "TEXT", false, 0, "maxPower", "INTEGER", false, 0},
        {"id", "TEXT", true, 1, "evseId", "TEXT", true, 0, "name", "TEXT", false, 0, "description", "TEXT", false, 0, "cpoServiceId", "TEXT", false, 0, "type", "TEXT", false, 0, "preAuthorization", "TEXT", false, 0, "price", "TEXT", false, 0, "currency", "TEXT", false, 0, "priceSchemeId", "TEXT", false, 0, "timezone", "TEXT", false, 0, "duration", "TEXT", false, 0, "tokenControl", "INTEGER", true, 0, "maxTokens", "INTEGER", true, 0},
        {"id", "INTEGER", true, 1, "serviceProfileId", "TEXT", true, 0, "expireReminder", "INTEGER", true, 0},
        {"id", "INTEGER", true, 1, "locationId", "TEXT", true, 0, "status", "INTEGER", true, 0, "date", "INTEGER", true, 0},
    };

    // Stops at the first table whose live schema differs, as the generated check does.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each COLUMNS row is read four entries at a time. For example, charging_station_entity's
        // twelve entries give three columns: id TEXT not null at key position 1, locationId TEXT
        // not null, and status TEXT nullable.
        for (int t = 0; t < TABLES.length; t++) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>();
            Object[] spec = COLUMNS[t];
            for (int i = 0; i < spec.length; i += 4) {
                // The casts rely on the row holding boxed Boolean and Integer values at offsets 2
                // and 3, and a row whose length is not a multiple of four overruns the array. The
                // default value is null, and CREATED_FROM_ENTITY marks the column as expected
                // rather than read.
                columns.put((String) spec[i], new TableInfo.Column((String) spec[i], (String) spec[i + 1], (Boolean) spec[i + 2], (Integer) spec[i + 3], null, TableInfo.CREATED_FROM_ENTITY));
            }
            // Both empty sets state that no foreign keys or indices are expected, so any present
            // in the file make the comparison fail.
            TableInfo expected = new TableInfo(TABLES[t], columns, new HashSet<>(), new HashSet<>());
            // This reads the columns, keys and indices the opened file actually has. A table
            // missing from the file comes back without columns and so never equals its expected
            // form.
            TableInfo found = TableInfo.read(db, TABLES[t]);
            if (!expected.equals(found)) {
                // The message names the table, then both schemas, for example "location_entity.\n
                // Expected:\n…". Room raises it when the result is invalid, and no later table is
                // checked.
                return new RoomOpenHelper.ValidationResult(false, TABLES[t] + ".\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
