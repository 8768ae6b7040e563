/*
 * Runs the app's Room database and the country-code loading under Robolectric against the
 * application context. Room refuses queries and clearAllTables on the main thread, and here that
 * is the test thread, so each database call goes through offMain. offMain runs the block on one
 * worker thread and blocks until it returns. AppDatabase keeps a singleton in INSTANCE. The tests
 * clear it before building and after each test, so every test opens its own database object and
 * reopening the file can be checked. The country-code tests read an asset through the repository
 * chain and decode rows directly with the entity's serializer.
 */
package com.draririo.ev.msp.db

import android.content.Context
import app.flows.CountryCodeRepository
import app.mapper.CountryCodeModelMapper
import app.sync.CountryCodeProvider
import app.sync.CountryCodesLoader
import com.draririo.ev.msp.db.entites.CountryCallingCodeEntity
import dao.AssetReader
import dao.AuthInterceptor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CountryCodeDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A single thread, so the database calls run one at a time in the order the test submits them.
     */
    private val worker = Executors.newSingleThreadExecutor()

    /** Room refuses the main thread (the Robolectric test thread) for queries and clearAllTables. */
    private fun <T> offMain(block: () -> T): T = worker.submit<T> { block() }.get()

    @After
    fun tearDown() {
        // Closes the database and clears the singleton, so the next test opens a fresh object. The
        // worker is then shut down, since each test instance makes its own.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        worker.shutdown()
    }

    private fun AppDatabase.tableNames(): Set<String> = offMain {
        // Lists the tables SQLite has actually created. The sequence ends at the first null, when
        // the cursor has no more rows.
        openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }
    }

    private fun AppDatabase.count(table: String): Long = offMain {
        // The table name is quoted with backticks. COUNT(*) always returns exactly one row, so
        // moveToFirst always lands on a row.
        openHelper.writableDatabase.query("SELECT COUNT(*) FROM `$table`").use { c -> c.moveToFirst(); c.getLong(0) }
    }

    @Test
    fun theAppDatabaseIsBuiltOnceWithItsSchemaAndReopensOnItsIdentityHash() {
        // An earlier test class (in this JVM) may have left the singleton open on its own, since deleted, files.
        AppDatabase.INSTANCE = null
        // getInstance returns the singleton; the next two checks show it is the concrete
        // AppDatabase_Impl and that a second call returns the same object.
        val db = AppDatabase.getInstance(context)
        assertTrue(db is AppDatabase_Impl)
        assertSame(db, AppDatabase.getInstance(context))

        val tables = listOf("transaction_entity", "location_entity", "charging_station_entity", "connector_entity",
            "evse_entity", "service_profile_entity", "expire_reminder_entity", "favorite_location_entity")
        // room_master_table is the table where Room records the schema's identity hash.
        assertTrue(db.tableNames().containsAll(tables + "room_master_table"))
        offMain {
            val sqlite = db.openHelper.writableDatabase
            // The file's user version must be 2, the database's schema version.
            assertEquals(2, sqlite.version)
            sqlite.query("SELECT identity_hash FROM room_master_table WHERE id = ?", arrayOf<Any>(42)).use { c ->
                assertTrue(c.moveToFirst())
                // Room derives this hash from the schema, so this expected value must change
                // whenever an entity or column changes.
                assertEquals("358e6f3ada4144e3a3908b6ad0872e27", c.getString(0))
            }
            // The schema check the open helper runs after a migration accepts the schema it created.
            assertTrue(AppDatabaseOpenDelegate(db as AppDatabase_Impl).onValidateSchema(sqlite).isValid)
            // The rows are written with raw SQL on the worker thread, so they reach the file
            // without going through any DAO.
            sqlite.execSQL("INSERT INTO favorite_location_entity (locationId, status, date) VALUES (?, ?, ?)", arrayOf<Any>("FR*ABC*E1", 1, 1_700_000_000_000L))
            sqlite.execSQL("INSERT INTO charging_station_entity (id, locationId, status) VALUES (?, ?, ?)", arrayOf<Any>("CS-1", "FR*ABC*E1", "AVAILABLE"))
        }

        // A second database object on the same file passes Room's identity check and sees the rows.
        db.close()
        // Clearing the singleton after close makes getInstance build a new object on the same file
        // rather than return the closed one.
        AppDatabase.INSTANCE = null
        val reopened = AppDatabase.getInstance(context)
        assertNotSame(db, reopened)
        // Each table still holds its one row, so the data outlived the first database object and
        // the identity check passed on reopening.
        assertEquals(1L, reopened.count("favorite_location_entity"))
        assertEquals(1L, reopened.count("charging_station_entity"))

        // clearAllTables empties every table the database declares.
        offMain { reopened.clearAllTables() }
        // The table name is the assertion message, so a failure names the table that was not
        // emptied.
        tables.forEach { assertEquals(it, 0L, reopened.count(it)) }
    }

    private fun loadCountryCodes() = runBlocking {
        // The assets are read through AssetReader, AuthInterceptor and CountryCodeRepository, then
        // CountryCodeProvider and CountryCodesLoader. first() takes the loader's first emission.
        val repository = CountryCodeRepository(CountryCodeModelMapper(), AuthInterceptor(AssetReader(context)))
        CountryCodesLoader(CountryCodeProvider(repository, context)).load().first()
    }

    @Test
    fun countryCodesAreReadFromTheAssetThroughTheRepositoryDaoInAssetOrderWithoutNames() {
        val codes = loadCountryCodes()

        // The asset yields 12 rows, in the asset's own order, which puts FR first.
        assertEquals(12, codes.size)
        assertEquals("FR", codes.first().countryCode)
        assertEquals("+33", codes.single { it.countryCode == "FR" }.dialCode)
        assertEquals("+44", codes.single { it.countryCode == "GB" }.dialCode)
        assertEquals("+49", codes.single { it.countryCode == "DE" }.dialCode)
        // The loader leaves the third field (name / flag) empty for every country.
        assertTrue(codes.all { it.name == "" })
    }

    @Test
    fun aCountryRowNeedsBothItsDialCodeAndCountryCode() {
        @Suppress("UNCHECKED_CAST")
        val rows = ListSerializer(CountryCallingCodeEntity.`$serializer`.INSTANCE as KSerializer<CountryCallingCodeEntity>)

        val parsed = Json.decodeFromString(rows, """[{"dialCode":"+33","countryCode":"FR"}]""")
        assertEquals(listOf("+33" to "FR"), parsed.map { it.dialCode to it.countryCode })
        // A row with a dialCode but no countryCode fails to decode with MissingFieldException, so
        // both fields are required.
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(rows, """[{"dialCode":"+33"}]""")
        }
    }
}
