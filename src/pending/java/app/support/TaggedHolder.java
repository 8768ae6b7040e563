/*
 * Serves several roles at once: the constructor used decides what payload holds and what count
 * means, and the methods cast payload without checking kind. As a growable char buffer (kind 14)
 * it appends strings, grows its array on demand, prints its used prefix and can hand its array
 * back to CharBufferPool. As kind 3 it compresses bitmaps at quality count, and for kinds 4, 5, 6
 * and 10 it pairs count with an enum default to build records. Two static methods create a fixed
 * schema of eight tables plus a master row, and then check that schema against expected column
 * descriptions.
 */
package app.support;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.draririo.ev.msp.db.AppDatabase_Impl;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import app.database.SupportDatabase;
import app.logging.ConfigRecord;
import app.logging.IntegerEncoding;
import app.pool.CharBufferPool;
import app.profile.ProfileRecord;
import app.profile.ProfileType;
import app.resource.ByteArrayResource;
import app.session.SessionRecord;
import app.session.SessionType;
import app.settings.SettingsListener;
import app.snapshot.SnapshotMode;
import app.snapshot.SnapshotRecord;
import app.transform.ResourceTransformation;
import app.transform.TransformOptions;
import app.tree.TreeNode;
import app.util.CharAllocator;

// One holder shared by several unrelated uses; "kind" tells which one, and "payload" is cast accordingly.
public final class TaggedHolder implements ResourceTransformation, SettingsListener {
    /**
     * Role tag. The dedicated constructors set it to 1, 3, 4, 5, 6, 10, 11, 12, 13 or 14, and 3
     * also replaces any unrecognised value. Only toString reads it, and it treats 14 as a char
     * buffer.
     */
    public int kind;
    /**
     * Its meaning depends on the role: the used length of the char buffer for kind 14, the
     * compression quality for kind 3, the value handed to the bottom sheet in onClick, or the
     * first field of the records built by the to...Record methods.
     */
    public int count;
    /**
     * Each cast below throws ClassCastException if the holder was built for a different role, so
     * call a method only on a holder whose payload has the type that method casts to.
     */
    public Object payload;

    /**
     * Stores the three values as given, with no checks. The parameter order is count, kind,
     * payload, which differs from the Serializable overload below.
     */
    public TaggedHolder(int count, int kind, Object payload)
    {
        this.kind = kind;
        this.payload = payload;
        this.count = count;
    }

    /**
     * Has the same effect as the constructor above, but payload comes second and kind last, so
     * argument positions decide which overload a call reaches.
     */
    public TaggedHolder(int count, Serializable payload, int kind)
    {
        this.kind = kind;
        this.count = count;
        this.payload = payload;
    }

    /**
     * Goes through the (kind, extra) constructor with kind 10, so payload becomes
     * SnapshotMode.DEFAULT. Count stays 0 because extra is never stored, so toSnapshot on the
     * result builds a record from 0 and that default.
     */
    public static TaggedHolder createDefault()
    {
        return new TaggedHolder(10, 0);
    }

    /**
     * Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so rerunning this on a database
     * that already has these tables leaves existing tables and rows in place and keeps a single
     * master row. Column names, types, NOT NULL flags and primary keys here must stay in step with
     * validateTables, or validation reports a mismatch for the changed table.
     */
    public static void createTables(SupportDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transaction_entity` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `transactionId` INTEGER NOT NULL, `transactionStatus` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `stopDate` INTEGER NOT NULL, `city` TEXT NOT NULL, `evseId` INTEGER NOT NULL, `stationId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_entity` (`id` TEXT NOT NULL, `name` TEXT, `status` TEXT, `city` TEXT, `street` TEXT, `streetNumber` TEXT, `country` TEXT, `zipCode` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `numberOfAvailability` TEXT NOT NULL, `recoveredNumberOfAvailability` TEXT NOT NULL, `locationMaxPower` INTEGER NOT NULL, `totalEvseNumber` INTEGER NOT NULL, `isReservable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charging_station_entity` (`id` TEXT NOT NULL, `locationId` TEXT NOT NULL, `status` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `connector_entity` (`id` REAL NOT NULL, `evseId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `evse_entity` (`id` TEXT NOT NULL, `chargingStationId` TEXT NOT NULL, `emi3` TEXT, `name` TEXT, `status` TEXT, `parkingOccupied` TEXT, `serviceGroup` TEXT, `maxPower` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `service_profile_entity` (`id` TEXT NOT NULL, `evseId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `cpoServiceId` TEXT, `type` TEXT, `preAuthorization` TEXT, `price` TEXT, `currency` TEXT, `priceSchemeId` TEXT, `timezone` TEXT, `duration` TEXT, `tokenControl` INTEGER NOT NULL, `maxTokens` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expire_reminder_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceProfileId` TEXT NOT NULL, `expireReminder` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_location_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` TEXT NOT NULL, `status` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // Single-row table keyed by id. The INSERT OR REPLACE below writes row 42 with a fixed
        // identity hash and overwrites any earlier value for that id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '358e6f3ada4144e3a3908b6ad0872e27')");
    }

    /**
     * Checks eight tables in a fixed order. It stops at the first table whose expected description
     * does not equal what s4.e_2.a returns for that table name, and returns false with a message
     * naming the table and both descriptions. Only when all eight match does it return true with a
     * null second argument. The expected foreign-key and index sets are empty for every table.
     */
    public static g.t0_2 validateTables(SupportDatabase db) {
        // Capacity 9 matches the nine columns created for transaction_entity, and each later map
        // is sized to its own table's column count in the same way.
        HashMap transactionColumns = new HashMap(9);
        // In each column entry the boolean is true exactly where createTables declares NOT NULL,
        // and the fourth argument is 1 only on the PRIMARY KEY column, which is id in every table.
        transactionColumns.put("id", new s4.a_2("id", "INTEGER", true, 1, null, 1));
        transactionColumns.put("userId", new s4.a_2("userId", "INTEGER", true, 0, null, 1));
        transactionColumns.put("transactionId", new s4.a_2("transactionId", "INTEGER", true, 0, null, 1));
        transactionColumns.put("transactionStatus", new s4.a_2("transactionStatus", "TEXT", true, 0, null, 1));
        transactionColumns.put("startDate", new s4.a_2("startDate", "INTEGER", true, 0, null, 1));
        transactionColumns.put("stopDate", new s4.a_2("stopDate", "INTEGER", true, 0, null, 1));
        transactionColumns.put("city", new s4.a_2("city", "TEXT", true, 0, null, 1));
        transactionColumns.put("evseId", new s4.a_2("evseId", "INTEGER", true, 0, null, 1));
        transactionColumns.put("stationId", new s4.a_2("stationId", "INTEGER", true, 0, null, 1));
        HashSet transactionForeignKeys = new HashSet(0);
        HashSet transactionIndices = new HashSet(0);
        s4.e_2 transactionExpected = new s4.e_2("transaction_entity", transactionColumns, transactionForeignKeys, transactionIndices);
        s4.e_2 transactionFound = s4.e_2.a(db, "transaction_entity");
        // A mismatch ends validation here, so later tables are not examined and the message
        // describes only this first failing table.
        if(!transactionExpected.equals(transactionFound)) {
            return new g.t0_2(false, "transaction_entity(com.draririo.ev.msp.db.entites.TransactionEntity).\n Expected:\n" + transactionExpected + "\n" + " Found:\n" + transactionFound);
        } else {
            HashMap locationColumns = new HashMap(15);
            locationColumns.put("id", new s4.a_2("id", "TEXT", true, 1, null, 1));
            locationColumns.put("name", new s4.a_2("name", "TEXT", false, 0, null, 1));
            locationColumns.put("status", new s4.a_2("status", "TEXT", false, 0, null, 1));
            locationColumns.put("city", new s4.a_2("city", "TEXT", false, 0, null, 1));
            locationColumns.put("street", new s4.a_2("street", "TEXT", false, 0, null, 1));
            locationColumns.put("streetNumber", new s4.a_2("streetNumber", "TEXT", false, 0, null, 1));
            locationColumns.put("country", new s4.a_2("country", "TEXT", false, 0, null, 1));
            locationColumns.put("zipCode", new s4.a_2("zipCode", "TEXT", false, 0, null, 1));
            // latitude and longitude are REAL and non-null, matching the CREATE statement;
            // changing either side alone makes this table fail.
            locationColumns.put("latitude", new s4.a_2("latitude", "REAL", true, 0, null, 1));
            locationColumns.put("longitude", new s4.a_2("longitude", "REAL", true, 0, null, 1));
            locationColumns.put("numberOfAvailability", new s4.a_2("numberOfAvailability", "TEXT", true, 0, null, 1));
            locationColumns.put("recoveredNumberOfAvailability", new s4.a_2("recoveredNumberOfAvailability", "TEXT", true, 0, null, 1));
            locationColumns.put("locationMaxPower", new s4.a_2("locationMaxPower", "INTEGER", true, 0, null, 1));
            locationColumns.put("totalEvseNumber", new s4.a_2("totalEvseNumber", "INTEGER", true, 0, null, 1));
            locationColumns.put("isReservable", new s4.a_2("isReservable", "INTEGER", true, 0, null, 1));
            HashSet locationForeignKeys = new HashSet(0);
            HashSet locationIndices = new HashSet(0);
            s4.e_2 locationExpected = new s4.e_2("location_entity", locationColumns, locationForeignKeys, locationIndices);
            s4.e_2 locationFound = s4.e_2.a(db, "location_entity");
            if(!locationExpected.equals(locationFound)) {
                return new g.t0_2(false, "location_entity(com.draririo.ev.msp.db.entites.location.LocationEntity).\n Expected:\n" + locationExpected + "\n" + " Found:\n" + locationFound);
            } else {
                HashMap stationColumns = new HashMap(3);
                stationColumns.put("id", new s4.a_2("id", "TEXT", true, 1, null, 1));
                stationColumns.put("locationId", new s4.a_2("locationId", "TEXT", true, 0, null, 1));
                stationColumns.put("status", new s4.a_2("status", "TEXT", false, 0, null, 1));
                HashSet stationForeignKeys = new HashSet(0);
                HashSet stationIndices = new HashSet(0);
                s4.e_2 stationExpected = new s4.e_2("charging_station_entity", stationColumns, stationForeignKeys, stationIndices);
                s4.e_2 stationFound = s4.e_2.a(db, "charging_station_entity");
                if(!stationExpected.equals(stationFound)) {
                    return new g.t0_2(false, "charging_station_entity(com.draririo.ev.msp.db.entites.location.ChargingStationEntity).\n Expected:\n" + stationExpected + "\n" + " Found:\n" + stationFound);
                } else {
                    HashMap connectorColumns = new HashMap(4);
                    // connector_entity's primary key is REAL, unlike the TEXT or INTEGER keys of
                    // the other tables, and it must be declared the same way here.
                    connectorColumns.put("id", new s4.a_2("id", "REAL", true, 1, null, 1));
                    connectorColumns.put("evseId", new s4.a_2("evseId", "TEXT", true, 0, null, 1));
                    connectorColumns.put("type", new s4.a_2("type", "TEXT", true, 0, null, 1));
                    connectorColumns.put("status", new s4.a_2("status", "TEXT", false, 0, null, 1));
                    HashSet connectorForeignKeys = new HashSet(0);
                    HashSet connectorIndices = new HashSet(0);
                    s4.e_2 connectorExpected = new s4.e_2("connector_entity", connectorColumns, connectorForeignKeys, connectorIndices);
                    s4.e_2 connectorFound = s4.e_2.a(db, "connector_entity");
                    if(!connectorExpected.equals(connectorFound)) {
                        return new g.t0_2(false, "connector_entity(com.draririo.ev.msp.db.entites.location.ConnectorEntity).\n Expected:\n" + connectorExpected + "\n" + " Found:\n" + connectorFound);
                    } else {
                        HashMap evseColumns = new HashMap(8);
                        evseColumns.put("id", new s4.a_2("id", "TEXT", true, 1, null, 1));
                        evseColumns.put("chargingStationId", new s4.a_2("chargingStationId", "TEXT", true, 0, null, 1));
                        evseColumns.put("emi3", new s4.a_2("emi3", "TEXT", false, 0, null, 1));
                        evseColumns.put("name", new s4.a_2("name", "TEXT", false, 0, null, 1));
                        evseColumns.put("status", new s4.a_2("status", "TEXT", false, 0, null, 1));
                        evseColumns.put("parkingOccupied", new s4.a_2("parkingOccupied", "TEXT", false, 0, null, 1));
                        evseColumns.put("serviceGroup", new s4.a_2("serviceGroup", "TEXT", false, 0, null, 1));
                        // maxPower is the only INTEGER column in evse_entity and it is nullable,
                        // so its boolean is false.
                        evseColumns.put("maxPower", new s4.a_2("maxPower", "INTEGER", false, 0, null, 1));
                        HashSet evseForeignKeys = new HashSet(0);
                        HashSet evseIndices = new HashSet(0);
                        s4.e_2 evseExpected = new s4.e_2("evse_entity", evseColumns, evseForeignKeys, evseIndices);
                        s4.e_2 evseFound = s4.e_2.a(db, "evse_entity");
                        if(!evseExpected.equals(evseFound)) {
                            return new g.t0_2(false, "evse_entity(com.draririo.ev.msp.db.entites.location.EvseEntity).\n Expected:\n" + evseExpected + "\n" + " Found:\n" + evseFound);
                        } else {
                            HashMap serviceProfileColumns = new HashMap(14);
                            serviceProfileColumns.put("id", new s4.a_2("id", "TEXT", true, 1, null, 1));
                            serviceProfileColumns.put("evseId", new s4.a_2("evseId", "TEXT", true, 0, null, 1));
                            serviceProfileColumns.put("name", new s4.a_2("name", "TEXT", false, 0, null, 1));
                            serviceProfileColumns.put("description", new s4.a_2("description", "TEXT", false, 0, null, 1));
                            serviceProfileColumns.put("cpoServiceId", new s4.a_2("cpoServiceId", "TEXT", false, 0, null, 1));
                            serviceProfileColumns.put("type", new s4.a_2("type", "TEXT", false, 0, null, 1));
                            serviceProfileColumns.put("preAuthorization", new s4.a_2("preAuthorization", "TEXT", false, 0, null, 1));
                            serviceProfileColumns.put("price", new s4.a_2("price", "TEXT", false, 0, null, 1));
                            serviceProfileColumns.put("currency", new s4.a_2("currency", "TEXT", false, 0, null, 1));
                            serviceProfileColumns.put("priceSchemeId", new s4.a_2("priceSchemeId", "TEXT", false, 0, null, 1));
                            serviceProfileColumns.put("timezone", new s4.a_2("timezone", "TEXT", false, 0, null, 1));
                            serviceProfileColumns.put("duration", new s4.a_2("duration", "TEXT", false, 0, null, 1));
                            serviceProfileColumns.put("tokenControl", new s4.a_2("tokenControl", "INTEGER", true, 0, null, 1));
                            serviceProfileColumns.put("maxTokens", new s4.a_2("maxTokens", "INTEGER", true, 0, null, 1));
                            HashSet serviceProfileForeignKeys = new HashSet(0);
                            HashSet serviceProfileIndices = new HashSet(0);
                            s4.e_2 serviceProfileExpected = new s4.e_2("service_profile_entity", serviceProfileColumns, serviceProfileForeignKeys, serviceProfileIndices);
                            s4.e_2 serviceProfileFound = s4.e_2.a(db, "service_profile_entity");
                            if(!serviceProfileExpected.equals(serviceProfileFound)) {
                                return new g.t0_2(false, "service_profile_entity(com.draririo.ev.msp.db.entites.location.ServiceProfileEntity).\n Expected:\n" + serviceProfileExpected + "\n" + " Found:\n" + serviceProfileFound);
                            } else {
                                HashMap reminderColumns = new HashMap(3);
                                // expire_reminder_entity and favorite_location_entity use
                                // AUTOINCREMENT ids in createTables, yet their id entries are
                                // built with the same arguments as the other INTEGER primary keys.
                                reminderColumns.put("id", new s4.a_2("id", "INTEGER", true, 1, null, 1));
                                reminderColumns.put("serviceProfileId", new s4.a_2("serviceProfileId", "TEXT", true, 0, null, 1));
                                reminderColumns.put("expireReminder", new s4.a_2("expireReminder", "INTEGER", true, 0, null, 1));
                                HashSet reminderForeignKeys = new HashSet(0);
                                HashSet reminderIndices = new HashSet(0);
                                s4.e_2 reminderExpected = new s4.e_2("expire_reminder_entity", reminderColumns, reminderForeignKeys, reminderIndices);
                                s4.e_2 reminderFound = s4.e_2.a(db, "expire_reminder_entity");
                                if(!reminderExpected.equals(reminderFound)) {
                                    return new g.t0_2(false, "expire_reminder_entity(com.draririo.ev.msp.db.entites.location.ExpireReminderEntity).\n Expected:\n" + reminderExpected + "\n" + " Found:\n" + reminderFound);
                                } else {
                                    HashMap favoriteColumns = new HashMap(4);
                                    favoriteColumns.put("id", new s4.a_2("id", "INTEGER", true, 1, null, 1));
                                    favoriteColumns.put("locationId", new s4.a_2("locationId", "TEXT", true, 0, null, 1));
                                    favoriteColumns.put("status", new s4.a_2("status", "INTEGER", true, 0, null, 1));
                                    favoriteColumns.put("date", new s4.a_2("date", "INTEGER", true, 0, null, 1));
                                    HashSet favoriteForeignKeys = new HashSet(0);
                                    HashSet favoriteIndices = new HashSet(0);
                                    s4.e_2 favoriteExpected = new s4.e_2("favorite_location_entity", favoriteColumns, favoriteForeignKeys, favoriteIndices);
                                    s4.e_2 favoriteFound = s4.e_2.a(db, "favorite_location_entity");
                                    if(!favoriteExpected.equals(favoriteFound)) {
                                        return new g.t0_2(false, "favorite_location_entity(com.draririo.ev.msp.db.entites.location.FavoriteLocationEntity).\n Expected:\n" + favoriteExpected + "\n" + " Found:\n" + favoriteFound);
                                    } else {
                                        // Reached only when all eight comparisons succeed.
                                        return new g.t0_2(true, (Object) null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reserves room first so the array is long enough, copies the characters in starting at offset
     * count, then advances count. Example: with count 10 and buffer length 16, appending 8 chars
     * grows the array to 20, which is twice the used 10 because the needed 18 is smaller. The
     * chars land at indices 10 to 17 and count ends at 18.
     */
    public final void appendString(String string) {
        lb.r_2.l(string, "string");
        int length = string.length();
        ensureCapacity(this.count, length);
        // The array is read after ensureCapacity because that call may replace payload with a
        // larger copy; reading it earlier would write into the old array.
        char[] buffer = (char[]) this.payload;
        int offset = this.count;
        string.getChars(0, string.length(), buffer, offset);
        this.count += length;
    }

    /**
     * Expects a kind 10 payload, as set by createDefault.
     */
    public final SnapshotRecord toSnapshot() {
        return new SnapshotRecord(count, (SnapshotMode) payload);
    }

    /**
     * Grows when the array is no longer than used plus extra, to whichever is larger: that sum or
     * twice used. Otherwise payload is left alone. Example: used 3, extra 5 and length 8 give
     * needed 8 and doubled 6, so a new array of length 8 is made.
     */
    public final void ensureCapacity(int used, int extra) {
        int needed = extra + used;
        char[] buffer = (char[]) this.payload;
        if (buffer.length <= needed) {
            int doubled = used * 2;
            char[] copy = Arrays.copyOf(buffer, needed < doubled ? doubled : needed);
            lb.r_2.k(copy, "java.util.Arrays.copyOf(this, newSize)");
            // Later reads pick up the replaced payload; the old array is not handed back to the
            // pool.
            this.payload = copy;
        }
    }

    /**
     * Requires a BottomSheetBehavior payload. Count is passed unchanged to its C method, and the
     * result is always true.
     */
    @Override
    public final boolean onClick(View view) {
        ((BottomSheetBehavior)this.payload).C(this.count);
        return true;
    }

    /**
     * Synchronized on this holder so concurrent calls do not race on the LinkedHashMap. A repeated
     * key replaces its pattern but keeps the key's original insertion position.
     */
    public final synchronized void putPattern(Object key, Pattern pattern) {
        ((LinkedHashMap)this.payload).put(key, pattern);
    }

    /**
     * Forces kind 1 and stores count as given.
     */
    public TaggedHolder(TreeNode payload, int count) {
        this.kind = 1;
        lb.r_2.l(payload, "node");
        this.payload = payload;
        this.count = count;
    }

    /**
     * Under the pool's lock, adds the array to the end of CharBufferPool.buffers only if the pool
     * total stays strictly below maxSize, and updates totalSize to match; otherwise the array is
     * dropped. Example: totalSize 1000, maxSize 1024 and array length 32 give 1032, so the array
     * is not pooled.
     */
    public final void recycleBuffer() {
        CharBufferPool pool = CharBufferPool.INSTANCE;
        char[] buffer = (char[]) this.payload;
        lb.r_2.l(buffer, "array");
        // totalSize is read and written inside the same lock, so two recycling threads cannot both
        // pass the size check against a stale total.
        synchronized (pool) {
            int size = CharBufferPool.totalSize;
            if (buffer.length + size < CharBufferPool.maxSize) {
                CharBufferPool.totalSize = size + buffer.length;
                CharBufferPool.buffers.addLast(buffer);
            }
        }
    }

    /**
     * Expects a kind 4 payload.
     */
    public final SessionRecord toSessionRecord() {
        return new SessionRecord(count, (SessionType) payload);
    }

    /**
     * Fixes kind 12 and count 2 whatever database is passed.
     */
    public TaggedHolder(AppDatabase_Impl payload) {
        this.kind = 12;
        this.payload = payload;
        this.count = 2;
    }

    /**
     * Payload must be a Bitmap.CompressFormat and count a quality value. The bitmap is fully
     * compressed into an in-memory stream before resource.a() is called, and the returned resource
     * wraps the resulting bytes. On the default constructor path this means JPEG at quality 100.
     */
    @Override
    public final o5.e0_2 transform(o5.e0_2 resource, TransformOptions options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap)resource.get()).compress((Bitmap.CompressFormat)this.payload, this.count, stream);
        resource.a();
        return new ByteArrayResource(stream.toByteArray());
    }

    /**
     * Expects a kind 5 payload.
     */
    public final ProfileRecord toProfileRecord() {
        return new ProfileRecord(count, (ProfileType) payload);
    }

    /**
     * Expects a kind 6 payload.
     */
    public final ConfigRecord toConfigRecord() {
        return new ConfigRecord(count, (IntegerEncoding) payload);
    }

    /**
     * Only kind 14 prints content, and only its first count chars, so spare capacity never shows.
     * Example: the array {'h','i','x','y'} with count 2 gives "hi". Every other kind falls back to
     * the Object form.
     */
    @Override
    public final String toString()
    {
        switch(this.kind)
        {
            case 14:
                char[] buffer = (char[]) this.payload;
                int count = this.count;
                return new String(buffer, 0, count);

            default:
                return super.toString();
        }
    }

    // Picks the payload's default for the given kind; unknown kinds become a JPEG compressor at quality 100.
    public TaggedHolder(int kind, int extra)
    {
        // kind is written first and is overwritten to 3 only in the default branch. The extra
        // argument is never read, and cases 4, 5, 6, 10 and 14 leave count at 0.
        this.kind = kind;

        switch (kind)
        {
            case 4:
                payload = SessionType.DEFAULT;
                break;
            case 5:
                payload = ProfileType.DEFAULT;
                break;
            case 6:
                payload = IntegerEncoding.DEFAULT;
                break;
            case 10:
                payload = SnapshotMode.DEFAULT;
                break;
            case 11:
                // payload stays null here, so only count carries a value for kind 11.
                count = 0;
                break;
            case 14:
                // Starts with an array obtained from the pool and count 0, ready for appendString.
                payload = CharBufferPool.INSTANCE.obtain();
                break;
            default:
                count = 100;
                this.kind = 3;
                payload = Bitmap.CompressFormat.JPEG;
        }
    }

    /**
     * Sizes the CharAllocator at count*4/3 + 1 in integer arithmetic: 12 gives 17 and 0 gives 1.
     * count*4 overflows int once count exceeds Integer.MAX_VALUE / 4.
     */
    public TaggedHolder(int count)
    {
        this.kind = 13;
        this.count = count;
        payload = new CharAllocator(this, (count * 4) / 3 + 1);
    }

    /**
     * Keeps the given array itself and leaves count at 0, so its existing contents count as unused
     * and the first append overwrites from index 0.
     */
    public TaggedHolder(char[] array)
    {
        this.kind = 14;
        this.payload = array;
    }
}
