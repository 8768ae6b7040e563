/*
 * Runs under Robolectric, so the application context backs the preferences, the phone-number
 * metadata and the Remote Config values. Most tests set Remote Config keys with setValueForTest,
 * run the update check's fetch-completion listener through completeFetch, then read what it
 * resumed with and what it wrote to the preferences. The last three tests check currency
 * formatting, the phone-number pattern and the terms state, and use no Remote Config. The @After
 * hook resets the keys so each test starts from the settings-file values.
 */
package app.main

import android.content.Context
import api.service.ApiClientFactory
import app.prefs.PreferenceManager
import app.update.MaintenanceUpdateTask
import com.draririo.ev.msp.api.models.AppUpdateModel
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the classes in app/main and app/update decide from Remote Config (the stand-in) and from their input. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager(context)
    /**
     * Every key a test sets must be listed here, or its value carries over into later tests.
     */
    private val changedKeys = listOf("slms_android_update", "android_mode_maintenance", "android_application_message")

    @After
    fun settingsFileAgain() = changedKeys.forEach { FirebaseRemoteConfig.setValueForTest(it, null) }

    /** Runs the fetch-completion listener as the update check does; returns what it resumes its caller with. */
    private fun completeFetch(): Result<List<AppUpdateModel>> {
        // Stays null unless the listener resumes the continuation before onComplete returns;
        // outcome!! then throws.
        var outcome: Result<List<AppUpdateModel>>? = null
        val continuation = Continuation<List<AppUpdateModel>>(EmptyCoroutineContext) { outcome = it }
        // Tasks.forResult gives an already successful task, so the listener runs at once as if the
        // fetch had succeeded.
        MaintenanceUpdateTask(ApiClientFactory(prefs), continuation).onComplete(Tasks.forResult(true))
        return outcome!!
    }

    @Test
    fun settingsFileAsksForNoUpdateAndNoMaintenance() {
        // With no override, the settings file gives a single entry: minSdk 21, versionCode "0".
        assertEquals(listOf(AppUpdateModel(21, "0")), completeFetch().getOrThrow())
        // The default passed is the opposite of the expected value, so the assertion only passes
        // if false was actually stored.
        assertEquals(false, prefs.read(true, "USER_MODE_MAINTENANCE_KEY"))
        assertEquals(null, prefs.getString("USER_MESSAGE_INFO_DATA_PREFERENCE_KEY"))
    }

    @Test
    fun updateListIsReadInOrderAndABadOneFailsTheCheck() {
        FirebaseRemoteConfig.setValueForTest("slms_android_update",
            """[{"minSdk":26,"versionCode":"412"},{"minSdk":21,"versionCode":"398"}]""")
        // Entries keep the order of the JSON array; they are not sorted by minSdk or version.
        assertEquals(listOf(AppUpdateModel(26, "412"), AppUpdateModel(21, "398")), completeFetch().getOrThrow())

        // A missing versionCode (no default in the model) or text that is no JSON: the check fails, maintenance is still saved.
        FirebaseRemoteConfig.setValueForTest("slms_android_update", """[{"minSdk":26}]""")
        assertTrue(completeFetch().isFailure)
        FirebaseRemoteConfig.setValueForTest("slms_android_update", "not json")
        FirebaseRemoteConfig.setValueForTest("android_mode_maintenance", "true")
        assertTrue(completeFetch().isFailure)
        // Maintenance is stored even though the update list failed to parse, so the two keys are
        // handled independently.
        assertEquals(true, prefs.read(false, "USER_MODE_MAINTENANCE_KEY"))
    }

    @Test
    fun maintenanceFollowsTheFlagEachTime() {
        FirebaseRemoteConfig.setValueForTest("android_mode_maintenance", "true")
        completeFetch()
        assertEquals(true, prefs.read(false, "USER_MODE_MAINTENANCE_KEY"))

        FirebaseRemoteConfig.setValueForTest("android_mode_maintenance", "false")
        completeFetch()
        // The default true again proves the stored value was rewritten to false, not just left
        // unset.
        assertEquals(false, prefs.read(true, "USER_MODE_MAINTENANCE_KEY"))

        // The app's message is saved from its own key; an empty flag reads as off, and an empty message leaves the last one.
        val message = """{"name":"m1"}"""
        FirebaseRemoteConfig.setValueForTest("android_application_message", message)
        completeFetch()
        assertEquals(message, prefs.getString("USER_MESSAGE_INFO_DATA_PREFERENCE_KEY"))
        FirebaseRemoteConfig.setValueForTest("android_mode_maintenance", "")
        FirebaseRemoteConfig.setValueForTest("android_application_message", "")
        completeFetch()
        assertEquals(false, prefs.read(true, "USER_MODE_MAINTENANCE_KEY"))
        assertEquals(message, prefs.getString("USER_MESSAGE_INFO_DATA_PREFERENCE_KEY"))
    }

    @Test
    fun onlyEuroPoundAndSingaporeDollarGetACurrencyFormat() {
        val saved = Locale.getDefault()
        // The formatted text depends on the default locale; UK is fixed here and the old default
        // is restored in finally.
        Locale.setDefault(Locale.UK)
        try {
            assertEquals("€12.50", CurrencyFormatter.formatCurrency("EUR", 12.5f))
            assertEquals("£3.00", CurrencyFormatter.formatCurrency("GBP", 3f))
            // The Singapore dollar gets its code as prefix rather than a symbol.
            assertEquals("SGD7.25", CurrencyFormatter.formatCurrency("SGD", 7.25f))
            // Any other currency, or none, falls back to the plain number: 12.5 stays "12.5",
            // without two decimals.
            assertEquals("12.5", CurrencyFormatter.formatCurrency("USD", 12.5f))
            assertEquals("12.5", CurrencyFormatter.formatCurrency(null, 12.5f))
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun phoneNumberInputRejectsFormattingCharacters() {
        // createInstance(context) loads the metadata from the app's assets, which is what this
        // test needs to find under Robolectric.
        val validator = PhoneNumberValidator(PhoneNumberUtil.createInstance(context))
        assertTrue(validator.validationPattern.matches("06 12 34 56 78"))
        listOf("+33612345678", "(06) 12", "06.12", "06/12", "#31#", "").forEach {
            // The input is the failure message, so a failure names the string that matched.
            assertFalse(it, validator.validationPattern.matches(it))
        }
        // The served library and its metadata (AAR assets) load under Robolectric.
        val util = validator.phoneNumberUtil
        assertTrue(util.isValidNumber(util.parse("06 12 34 56 78", "FR")))
        // Only four digits, too short for a French number, although the pattern accepts the
        // characters.
        assertFalse(util.isValidNumber(util.parse("06 12", "FR")))
    }

    @Test
    fun requiredTermsNotYetAcceptedAreStillNeeded() {
        // Only the required and accepted flags vary; every other field is fixed or null.
        fun terms(required: Boolean, accepted: Boolean) =
            TermsAcceptance("t", "1", required, accepted, null, null, null, null, null, null, null, null)
        val state = TermsAcceptanceState()
        state.setTermsAcceptances(listOf(terms(true, false), terms(false, false), terms(true, true), terms(true, false)))
        // Index 1 is not required and index 2 is already accepted, so only 0 and 3 remain: indices
        // into the list, not terms ids.
        assertEquals(listOf(0, 3), state.termsNeeded)
        state.updateAcceptance(0, true)
        // Accepting index 0 removes it and leaves index 3, so the indices stay those of the
        // original list.
        assertEquals(listOf(3), state.termsNeeded)
    }
}
