/*
 * Runs the app's view models inside a Robolectric test, building each one with a small reflective
 * injector instead of the app's Koin modules. build resolves every constructor parameter
 * recursively and maps interfaces to concrete classes through bindings. Other interfaces and
 * PreferenceManager come from Koin. Every result is cached in built, so all collaborators share
 * one user store and one repository. Results are read from LiveData in one of two ways: await
 * idles the main looper until a value appears, and record keeps every emission so their order can
 * be checked. Tests that need a session call signIn from the base class before building anything.
 */
package app.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import api.service.NetworkTest
import app.account.LocaleResolver
import app.charging.uimodel.AppInformation
import app.domain.BankCard
import app.error.ErrorCode
import app.event.EnabledState
import app.flows.ScratchRepository
import app.main.ErrorMessageMapper
import app.prefs.PreferenceManager
import app.repository.AccountRepository
import app.repository.Analytics
import app.repository.Cache
import app.repository.PaymentMeansRepository
import app.repository.PurchaseRepository
import app.repository.UserInformationRepository
import app.result.Failure
import app.result.Success
import app.sync.BrowserInfoStore
import app.sync.ChargeTransactionRepository
import app.sync.ReferenceReservationRepository
import app.sync.SessionRemoteSource
import app.sync.UserAccountRepositoryImpl
import app.sync.UserCacheStore
import app.ui.event.CardFormValid
import app.ui.event.CardMeanState
import app.ui.event.DisplayErrorMessage3
import app.ui.event.DisplayErrorMessageAlert
import app.ui.event.DisplayLoadingSpinner
import app.ui.event.DisplayLoadingStatus
import app.ui.event.EnableButton
import app.ui.event.InformationIncorrectEvent
import app.ui.event.MeanStateError
import app.ui.event.NavigateHome2
import app.ui.event.NavigationEventNone
import app.ui.event.PaymentSaved
import app.ui.event.ResetFileState
import app.ui.event.ServerUnavailable
import app.ui.event.ResetSearchState
import app.domain.PaymentMean
import com.draririo.ev.msp.domain.models.ValidityStatus
import events.LoadingStateChanged
import events.ShowErrorMessage
import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.PSPProvidersType
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.account.UserContact
import com.draririo.ev.msp.domain.models.account.UserIdentity
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * The view models of the start and payment flows (and the other view models of the La..Req range) run through the
 * first-commit code against the stand-in backend: the splash's session check routes a signed-in user home and a
 * visitor to the welcome screen; a payment mean saved on the account is reported as saved; the card form, payment-mean
 * type, mandate and profile rules each give their event for a good input and for one mistake the code checks.
 */
class ViewModelsBTest : NetworkTest() {

    /**
     * A getter, so each access reads PreferenceManager from the current Koin context rather than
     * one captured when the test instance was created.
     */
    private val preferences get() = GlobalContext.get().get<PreferenceManager>()

    /** The app's implementations of the interfaces the use cases take (the tables of app/di4 and app/di2 bind these). */
    private val bindings: Map<Class<*>, Class<*>> = mapOf(
        AccountRepository::class.java to UserAccountRepositoryImpl::class.java,
        PaymentMeansRepository::class.java to ReferenceReservationRepository::class.java,
        PurchaseRepository::class.java to ChargeTransactionRepository::class.java,
        Analytics::class.java to BrowserInfoStore::class.java,
        Cache::class.java to SessionRemoteSource::class.java,
        domain.AccountRepositoryContract::class.java to app.flows.AccountRepository::class.java,
        domain.AuthRepositoryContract::class.java to app.flows.AuthRepository::class.java,
        repository.UseCase::class.java to app.sync.CountryCodeProvider::class.java,
        domain.OrderRepositoryContract::class.java to app.flows.OrderRepository::class.java,
    )
    /**
     * Holds the built instances, keyed by the requested class; a second request for a key returns
     * the same object, so a test that needs a fresh instance must remove its key first.
     */
    private val built = HashMap<Class<*>, Any>()

    /** Builds a class from its widest constructor, sharing one instance of each dependency (one user store, one repository). */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> build(type: Class<T>): T = (built[type] ?: when {
        // Resolving through UserCacheStore makes both keys point at one store instance.
        type == UserInformationRepository::class.java -> build(UserCacheStore::class.java)
        // The store is assembled by hand from a new ScratchRepository, the base class's
        // tokenStorage and the Koin preferences, rather than through its widest constructor.
        type == UserCacheStore::class.java -> UserCacheStore(ScratchRepository(), tokenStorage, preferences)
        // Any Context subtype, Application included, gets the Robolectric application.
        android.content.Context::class.java.isAssignableFrom(type) -> org.robolectric.RuntimeEnvironment.getApplication()
        type == AppInformation::class.java -> AppInformation(35, "robolectric")
        // Only the primitive boolean and int types match these two branches.
        type == Boolean::class.javaPrimitiveType -> false
        type == Int::class.javaPrimitiveType -> 0
        type == String::class.java -> ""
        // A bound interface is built as its implementation and cached under both keys, so for
        // example PurchaseRepository and ChargeTransactionRepository return the same object.
        type.isInterface && type in bindings -> build(bindings.getValue(type))
        // This branch comes after the bindings check, so the map wins over whatever Koin would
        // give for those interfaces.
        type.isInterface || type == PreferenceManager::class.java -> GlobalContext.get().get<Any>(type.kotlin)
        else -> type.declaredConstructors.filter { !it.isSynthetic }.maxBy { it.parameterCount }.let { c ->
            c.isAccessible = true
            // Each parameter type is built recursively before the widest non-synthetic constructor
            // is invoked; setting isAccessible lets private constructors be used too. An instance
            // enters built only after its constructor returns.
            c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray())
        }
    }.also { built[type] = it }) as T

    /**
     * The same UserCacheStore instance that the view models received through build.
     */
    private val store get() = build(UserCacheStore::class.java)

    /** Runs the main looper (where viewModelScope runs) until the live data holds a value, while the IO calls answer. */
    private fun <T> LiveData<T>.await(): T? {
        // Up to 1000 rounds of 10 ms, about ten seconds in all. Each round idles the main looper
        // so that posted viewModelScope work runs, and the sleep gives the IO threads time to
        // answer.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first non-null value it sees.
            value?.let { return it }
            Thread.sleep(10)
        }
        // After the time runs out, returns whatever is there, possibly null, so the assertion
        // fails instead of the test hanging.
        return value
    }

    /** Every value the live data takes from now on, in order. */
    private fun <T> LiveData<T>.record(): MutableList<Any?> = mutableListOf<Any?>().also { seen -> observeForever { seen.add(it) } }

    /**
     * Wraps an okhttp Response with the given status code; the request is there only because the
     * builder requires every response to have one.
     */
    private fun serverError(code: Int) = CustomHttpError(
        Response.Builder().request(Request.Builder().url("http://127.0.0.1/").build()).protocol(Protocol.HTTP_1_1)
            .code(code).message("error").build()
    )

    // --- start (splash): MainViewModel ------------------------------------------------------------------------------

    @Test
    fun theSplashSessionCheckSendsASignedInUserHome() {
        // The session must exist before the view model is built and asks for it.
        signIn()
        val viewModel = build(MainViewModel::class.java)
        // The check runs asynchronously, which is why state is read through await rather than
        // directly.
        viewModel.checkRedirection()
        assertEquals(NavigateHome2.INSTANCE, viewModel.state.await())
        // The user the backend returned is cached for the rest of the app.
        assertEquals(USER_ID, store.getCachedUser()?.id)
    }

    /**
     * No signIn here, so the session check finds no signed-in user.
     */
    @Test
    fun theSplashSessionCheckSendsAVisitorToTheWelcomeScreen() {
        val viewModel = build(MainViewModel::class.java)
        viewModel.checkRedirection()
        assertEquals(NavigationEventNone.INSTANCE, viewModel.state.await())
        // A visitor leaves nothing in the user cache.
        assertNull(store.getCachedUser())
    }

    @Test
    fun theStartStoresEnglishAsTheDefaultLanguageWhenNoSupportedOneIsStored() {
        // Constructing MainViewModel is enough to write the default language, so no method call is
        // needed before the check.
        build(MainViewModel::class.java)
        assertEquals("en-GB", preferences.getString("DEFAULT_LANGUAGE"))
        // LocaleResolver turns the stored tag "en-GB" into the language "en".
        assertEquals("en", LocaleResolver(store).getCurrentLanguage(preferences.getString("DEFAULT_LANGUAGE")))
        // English is the one supported language: any other stored tag is replaced at the next start.
        preferences.putString("fr-FR", "DEFAULT_LANGUAGE")
        // Without removing the cached instance, build would return the earlier view model and its
        // constructor would not run again.
        built.remove(MainViewModel::class.java)
        build(MainViewModel::class.java)
        assertEquals("en-GB", preferences.getString("DEFAULT_LANGUAGE"))
    }

    // --- payment: PaymentViewModel (BACS / save a payment mean), PaymentViewModel3 (card form) ------------------------

    @Test
    fun aPaymentMeanSavedOnTheAccountIsReportedAsSavedAndTheSpinnerHidden() = runBlocking {
        signIn()
        // The AccountRepository resolves to the bound UserAccountRepositoryImpl; its flow gives a
        // single result, which is expected to be a Success holding the user.
        val user = runBlocking { build(AccountRepository::class.java).fetchUserInformation().single() as Success<*> }.value as User
        // The user is put in the shared store so that PaymentViewModel, which gets that same
        // store, finds it when saving.
        app.account.SaveUserCacheUseCase(store).save(user)
        val viewModel = build(PaymentViewModel::class.java)
        // Recording starts before any call, so every event is kept in order.
        val events = viewModel.resultLiveData.record()

        // Saving an empty list still succeeds; postSaveResult turns that Success into PaymentSaved
        // followed by hiding the spinner.
        val result = (viewModel.updateUserPaymentMeans(emptyList()) as Flow<*>).single()
        viewModel.postSaveResult(result as app.result.Result<*>)
        assertEquals(listOf(PaymentSaved, DisplayLoadingSpinner(false)), events)
    }

    @Test
    fun aFailedSaveShowsTheServerMessageThenHidesTheSpinner() {
        val viewModel = build(PaymentViewModel::class.java)
        val events = viewModel.resultLiveData.record()
        // A Failure with no data and a 500 error gives the technical message alert, then hides the
        // spinner.
        viewModel.postSaveResult(Failure(null, serverError(500)))
        assertEquals(listOf(DisplayErrorMessageAlert(R.string.technical_error_message), DisplayLoadingSpinner(false)), events)
    }

    @Test
    fun aCompleteCardFormIsValidAndAMissingSecurityCodeIsNot() {
        val viewModel = build(PaymentViewModel3::class.java)
        val events = viewModel.stateLiveData.record()
        // A complete form: number, expiry and security code "123", with an empty holder name.
        viewModel.cardForm = BankCard("4970101122334455", "12/30", "123", false, CardType.CB_VISA_MASTERCARD, "")
        viewModel.updateValidationState()
        assertEquals(CardFormValid.INSTANCE, events.last())
        // FISERV also needs the holder's name; MANGOPAY (the default provider) does not.
        viewModel.pspProvider = PSPProvidersType.FISERV
        assertTrue(!viewModel.isFormValid())

        viewModel.pspProvider = PSPProvidersType.MANGOPAY
        // The same card with an empty security code posts ResetFileState instead of CardFormValid.
        viewModel.cardForm = BankCard("4970101122334455", "12/30", "", false, CardType.CB_VISA_MASTERCARD, "")
        viewModel.updateValidationState()
        assertEquals(ResetFileState.INSTANCE, events.last())
    }

    @Test
    fun aCardPaymentMeanOpensTheCardFormAndNoChosenTypeIsAnError() {
        val viewModel = build(PaymentMeansViewModel::class.java)
        val events = viewModel.messages.record()
        // The test relies on the first declared constant of PaymentMeanType leading to
        // CardMeanState.
        viewModel.selectedType = PaymentMeanType.values()[0]
        viewModel.postMeanState()
        assertEquals(CardMeanState.INSTANCE, events.last())
        viewModel.selectedType = null
        viewModel.postMeanState()
        // No chosen type gives the message resource that ErrorMessageMapper assigns to
        // ErrorCode.UNKNOWN.
        assertEquals(ErrorMessageMapper.toMessageResId(ErrorCode.UNKNOWN), (events.last() as MeanStateError).errorMessageId)
    }

    @Test
    fun aMandateSaveHittingAServerFailureSaysTheServerIsUnavailable() {
        val viewModel = build(MandateViewModel::class.java)
        val events = viewModel.mandateEvents.record()
        // handleError is invoked directly with a 503, so no network call is involved; a 5xx gives
        // ServerUnavailable followed by the payment page message.
        MandateViewModel.`access$handleError`(viewModel, serverError(503))
        assertEquals(listOf(ServerUnavailable.INSTANCE, DisplayErrorMessage3(R.string.fragment_payment_page_error_message)), events)
        // A client error (4xx) is not a server failure.
        events.clear()
        // A 400 gives only the technical message.
        MandateViewModel.`access$handleError`(viewModel, serverError(400))
        assertEquals(listOf(DisplayErrorMessage3(R.string.technical_error_message)), events)
    }

    // --- profile: ProfileViewModel (personal information form) -------------------------------------------------------

    @Test
    fun theProfileFormCanBeSavedOnlyOnceSomethingChanged() {
        val viewModel = build(ProfileViewModel::class.java)
        val events = viewModel.enabledState.record()
        val identity = UserIdentity("FR", "Ada", "Driver", AccountType.PERSONAL, null, null, null, null)
        // The cached user has the same identity and the phone "+33612345678", which matches the
        // form's prefix and number once joined, so nothing has changed yet.
        viewModel.currentUser = User(USER_ID, LOGIN, null, null, identity, UserContact(LOGIN, "+33612345678"), null, null, null, null, false, null)
        viewModel.userIdentity = identity
        viewModel.userIdentityForm = kotlin.Pair("+33", "612345678")
        viewModel.checkChanges()
        assertEquals(EnabledState(false), events.last())
        // Changing only the first name is enough to enable saving.
        viewModel.userIdentity = UserIdentity("FR", "Grace", "Driver", AccountType.PERSONAL, null, null, null, null)
        viewModel.checkChanges()
        assertEquals(EnabledState(true), events.last())
    }

    // --- settings: the language choice ------------------------------------------------------------------------------

    @Test
    fun choosingALanguageStoresItAndAnIndexOutOfTheListChangesNothing() = runBlocking {
        val viewModel = build(LanguageViewModel::class.java)
        viewModel.languages = viewModel.loadingStates
        preferences.putString("fr-FR", "DEFAULT_LANGUAGE")
        // Index 5 is outside the list, so the stored "fr-FR" tag stays.
        LanguageIndexSelector(viewModel, 5).select()
        assertEquals("fr-FR", preferences.getString("DEFAULT_LANGUAGE"))
        // Index 0 stores "en-GB".
        LanguageIndexSelector(viewModel, 0).select()
        assertEquals("en-GB", preferences.getString("DEFAULT_LANGUAGE"))
        // After a selection, state settles on ToggleEventNone.
        assertEquals(app.ui.event.ToggleEventNone.INSTANCE, viewModel.state.await())
    }

    // --- search a charge: PurchasesViewModel --------------------------------------------------------------------------

    @Test
    fun theChargeSearchNeedsBothEntriesAndAnUnknownOrderIsReportedAsWrongEntries() = runBlocking {
        signIn()
        val viewModel = build(PurchasesViewModel::class.java)
        val events = viewModel.formLiveData.record()
        viewModel.holderName = "123456"
        // Only one entry is filled, so the button stays off.
        viewModel.updateFormValidity()
        viewModel.cardNumber = "no-such-order"
        // With both entries filled, the button is enabled.
        viewModel.updateFormValidity()
        // An unknown order shows the loading status around InformationIncorrectEvent: on before
        // it, off after it.
        viewModel.fetchPurchaseById("no-such-order")
        assertEquals(
            listOf(EnableButton(false), EnableButton(true), DisplayLoadingStatus(true), InformationIncorrectEvent.INSTANCE, DisplayLoadingStatus(false)),
            events,
        )
    }

    // --- add a payment mean: PaymentMeanValidator (PaymentMeansViewModel3) --------------------------------------------

    @Test
    fun aCardNeedsACompleteProfileAndASecondMeanOfTheSameTypeIsRefused() = runBlocking {
        val viewModel = build(PaymentMeansViewModel3::class.java)
        val events = viewModel.state.record()
        val identity = UserIdentity("FR", "Ada", "Driver", AccountType.PERSONAL, null, null, null, null)
        // A user whose address fields are all null.
        val noAddress = User(USER_ID, LOGIN, null, null, identity, UserContact(LOGIN, "+33612345678"), null, null, null, null, false, null)
        // The validator gets the existing means paired with the user; a card for a user without a
        // complete profile ends loading and posts ResetSearchState.
        PaymentMeanValidator(PaymentMeanType.CARD, viewModel).run(Success(emptyList<PaymentMean>() to noAddress))
        assertEquals(listOf(LoadingStateChanged(false), ResetSearchState.INSTANCE), events)

        events.clear()
        // A valid card of the same type already on the account.
        val card = PaymentMean(USER_ID, "pm-1", "****4455", "12/30", CardType.CB_VISA_MASTERCARD, PaymentMeanType.CARD, null,
            ValidityStatus.VALID, PSPProvidersType.MANGOPAY, true, null)
        PaymentMeanValidator(PaymentMeanType.CARD, viewModel).run(Success(listOf(card) to noAddress))
        // A second card of the same type is refused with the add_existed message, after loading
        // ends.
        assertEquals(listOf(LoadingStateChanged(false), ShowErrorMessage(R.string.fragment_profile_payment_mean_add_existed)), events)
    }
}
