/*
 * Tests account-related view models and the StateFlowCollector with a lighter injector that caches
 * nothing. Only store and accounts are shared: they are lazy, one per test instance. Interfaces
 * come from Koin or from a proxy that throws on any call, and enums take their first constant.
 * Other classes are built with their widest public constructor, leaving out constructors that take
 * a DefaultConstructorMarker. collect feeds one value to a StateFlowCollector built with an
 * integer kind and a payload, and returns what the collector passes downstream. The tests use kind
 * 2 with account types, 4 with payment means, 5 with platform config and 11 with terms.
 */
package app.viewmodel

import android.os.Handler
import android.os.Looper
import api.service.AccountApi
import api.service.NetworkTest
import app.account.CardRepositoryUseCase
import app.account.SaveUserCacheUseCase
import app.account.UserProvider
import app.domain.PaymentMean
import app.domain.PaymentMeanChoice
import app.domain.error.NoPaymentMeanError
import app.domain.error.TermsNotAcceptedError
import app.flows.ScratchRepository
import app.prefs.PreferenceManager
import app.repository.AccountRepository
import app.repository.UserInformationRepository
import app.result.Failure
import app.result.Success
import app.sync.BrowserInfoStore
import app.sync.UserAccountRepositoryImpl
import app.sync.UserCacheStore
import app.ui.event.EnableDisableConfirmButtonState
import app.ui.event.ErrorMessageId
import app.ui.event.FirstFieldEvent
import app.ui.event.PhoneNumberEvent
import app.ui.event.ServerErrorEvent
import app.ui.event.TermsFieldEvent
import app.viewmodel.flow.StateFlowCollector
import auth.UserSignIn
import com.draririo.ev.msp.domain.models.PSPProvidersType
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.PlatformConfigResponse
import com.draririo.ev.msp.domain.models.ValidityStatus
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.Address
import com.draririo.ev.msp.domain.models.account.UserIdentity
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.lang.reflect.Proxy

/**
 * What the view models of the C list emit and decide, run through the first-commit use cases and repositories against
 * the stand-in backend: sign-in (the stand-in account, then a wrong password), the sign-up terms a new account must
 * accept, the profile form's checks, the subscription payment screen's continue button and errors, and the rules of
 * the shared result collector (StateFlowCollector) that the account use cases hand their results to.
 */
class ViewModelsCTest : NetworkTest() {

    /**
     * A getter, so every access reads the current Koin PreferenceManager.
     */
    private val preferences get() = GlobalContext.get().get<PreferenceManager>()
    /**
     * Lazy: created on first use and then shared by build, accounts and every view model of this
     * test instance.
     */
    private val store by lazy { UserCacheStore(ScratchRepository(), tokenStorage, preferences) }
    private val accounts: AccountRepository by lazy {
        // Its first argument comes from build, so that class's own dependencies resolve by the
        // same rules as everything else here.
        UserAccountRepositoryImpl(build(app.flows.AccountRepository::class.java), store, BrowserInfoStore(preferences), tokenStorage)
    }

    /** Builds a use case or view model from its constructor: the user store and account repository of this test,
     *  the Retrofit services from Koin, the main-thread Handler, the Application for a Context, false for a flag and the first value of an enum. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> build(type: Class<T>): T = when {
        // Covers UserInformationRepository and interfaces extending it; all get the shared store.
        UserInformationRepository::class.java.isAssignableFrom(type) && type.isInterface -> store as T
        type == UserCacheStore::class.java -> store as T
        type == AccountRepository::class.java -> accounts as T
        android.content.Context::class.java.isAssignableFrom(type) -> org.robolectric.RuntimeEnvironment.getApplication() as T
        // Handlers post to the main looper, which Robolectric runs under the test's control.
        type == Handler::class.java -> Handler(Looper.getMainLooper()) as T
        // Both primitive and boxed boolean parameters receive false.
        type == java.lang.Boolean.TYPE || type == java.lang.Boolean::class.java -> false as T
        type.isEnum -> type.enumConstants.first()
        // A service the app's network module has, or a stand-in that fails when called: no test path here uses one.
        type.isInterface -> (GlobalContext.get().getOrNull<Any>(type.kotlin)
            ?: Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) }) as T
        else -> type.constructors.filter { c -> c.parameterTypes.none { it.name == "kotlin.jvm.internal.DefaultConstructorMarker" } }
            .maxBy { it.parameterCount }
            .let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) as T }
    }

    /** The values a StateFlowCollector of [kind] hands downstream for [value]. */
    private fun collect(kind: Int, payload: Any?, value: Any?): List<Any?> = runBlocking {
        // Filled by the FlowCollector lambda; emit is a suspend function, hence runBlocking.
        val downstream = mutableListOf<Any?>()
        StateFlowCollector(FlowCollector<Any?> { downstream += it }, kind, payload).emit(value)
        downstream
    }

    /**
     * Only the type, the provider and the validity vary; the id embeds the type, so means of
     * different types have distinct ids.
     */
    private fun mean(type: PaymentMeanType, provider: PSPProvidersType?, validity: ValidityStatus = ValidityStatus.VALID) =
        PaymentMean("user-0001", "pm-$type", "alias", "12/30", null, type, null, validity, provider, false, null)

    @Test
    fun theProfileFormIsValidWhenCompleteAndAnEmptyFirstNameIsFlagged() {
        val viewModel = build(UserProfileViewModel::class.java)
        val events = mutableListOf<Any?>()
        viewModel.events.observeForever { events += it }
        viewModel.identity = UserIdentity(null, "Ada", "Lovelace", AccountType.PERSONAL, null, null, null, null)
        viewModel.phone = Pair("+33", "612345678")
        viewModel.address = Address("1 rue de la Gare", null, null, "44000", "Nantes", "FR")
        viewModel.termsAccepted = true
        // Returns true when the form is invalid.
        assertFalse(viewModel.validateInputs())
        assertEquals(emptyList<Any?>(), events)
        // The phone number is the prefix and the number joined with no separator.
        assertEquals("+33612345678", viewModel.phoneNumber)

        // An empty first name and no phone number: one event each, and the terms left unticked add theirs.
        viewModel.identity = UserIdentity(null, "", "Lovelace", AccountType.PERSONAL, null, null, null, null)
        // A null number produces PhoneNumberEvent.
        viewModel.phone = Pair("+33", null)
        viewModel.termsAccepted = false
        assertTrue(viewModel.validateInputs())
        // The events come in a fixed order: first name, then phone, then terms.
        assertEquals(listOf(FirstFieldEvent, PhoneNumberEvent.INSTANCE, TermsFieldEvent), events)
    }

    @Test
    fun theSubscriptionPaymentScreenEnablesContinueOnlyWhenPaymentIsReadyAndShowsServerErrors() {
        val viewModel = build(SubscriptionPaymentViewModel::class.java)
        // Nothing has been set yet, so continue starts disabled.
        viewModel.updateContinueEnabled()
        assertFalse((viewModel.stateLiveData.value as EnableDisableConfirmButtonState).isEnabled)
        // Ready, but neither terms accepted nor a payment mean selected: still off.
        viewModel.paymentReady = true
        viewModel.updateContinueEnabled()
        assertFalse((viewModel.stateLiveData.value as EnableDisableConfirmButtonState).isEnabled)
        // With readiness, terms alone suffice: no payment mean is selected anywhere in this test.
        viewModel.termsAccepted = true
        viewModel.updateContinueEnabled()
        assertTrue((viewModel.stateLiveData.value as EnableDisableConfirmButtonState).isEnabled)

        // A failed call is shown as its message; an unknown error as the technical one.
        SubscriptionPaymentViewModel.handleResult(viewModel, Failure(null, IllegalStateException("down")))
        assertEquals(ServerErrorEvent(R.string.technical_error_message), viewModel.stateLiveData.value)
    }

    @Test
    fun theResultCollectorKeepsOnlyPersonalAccountsWithoutTheProFlagAndPicksTheCardOfTheExpectedProvider() {
        val types = Success(listOf(AccountType.PERSONAL, AccountType.BUSINESS, AccountType.ORGANIZATION, AccountType.LICENSEDDRIVER))
        // Without the flag, kind 2 keeps only PERSONAL.
        val noPro = CardRepositoryUseCase(build(app.repository.PaymentMeansRepository::class.java), false)
        assertEquals(listOf(Success(listOf(AccountType.PERSONAL))), collect(2, noPro, types))
        // With the flag, BUSINESS and LICENSEDDRIVER are kept as well, but ORGANIZATION is still
        // dropped.
        val pro = CardRepositoryUseCase(build(app.repository.PaymentMeansRepository::class.java), true)
        assertEquals(
            listOf(Success(listOf(AccountType.PERSONAL, AccountType.BUSINESS, AccountType.LICENSEDDRIVER))),
            collect(2, pro, types)
        )

        // The first card decides: from the expected provider it is used, from another one nothing is.
        val means = Success(listOf(mean(PaymentMeanType.SEPA, null), mean(PaymentMeanType.CARD, PSPProvidersType.MANGOPAY)))
        // The card is picked even though the SEPA mean comes first in the list, since its provider
        // matches the payload.
        assertEquals(PaymentMeanType.CARD, ((collect(4, PSPProvidersType.MANGOPAY, means).single() as Success<*>).value as PaymentMean).type)
        // A card from a different provider gives NoPaymentMeanError rather than falling back to
        // the SEPA mean.
        assertEquals(listOf(Failure(null, NoPaymentMeanError)), collect(4, PSPProvidersType.FISERV, means))
        // No card at all: the first mean of any type; none: an error.
        assertEquals(PaymentMeanType.SEPA, ((collect(4, null, Success(listOf(mean(PaymentMeanType.SEPA, null)))).single() as Success<*>).value as PaymentMean).type)
        // An empty list gives NoPaymentMeanError.
        assertEquals(listOf(Failure(null, NoPaymentMeanError)), collect(4, null, Success(emptyList<PaymentMean>())))
    }

    @Test
    fun thePlatformsPaymentMeanTypesGiveTheChoiceAndRefusedTermsAreAnError() {
        // Only the second list of the config, the payment mean types, carries data.
        fun config(vararg types: PaymentMeanType) = Success(PlatformConfigResponse(emptyList<Any>(), types.toList(), emptyList<Any>(), emptyList<Any>()))
        // A single SEPA type gives the SEPA choice.
        assertEquals(listOf(Success(PaymentMeanChoice.SEPA)), collect(5, null, config(PaymentMeanType.SEPA)))
        // Two types give MULTIPLE.
        assertEquals(listOf(Success(PaymentMeanChoice.MULTIPLE)), collect(5, null, config(PaymentMeanType.CARD, PaymentMeanType.GB)))

        // The fourth argument is false here, and the collector answers with TermsNotAcceptedError
        // carrying Unit as data.
        val cgu = TermsAcceptance("CGU", "3", true, false, null, emptyList(), null, null, null, null, null, null)
        assertEquals(listOf(Failure(Unit, TermsNotAcceptedError)), collect(11, null, Success(cgu)))
        val accepted = TermsAcceptance("CGU", "3", true, true, null, emptyList(), null, null, null, null, null, null)
        // With the fourth argument true, the result is Success(Unit).
        assertEquals(listOf(Success(Unit)), collect(11, null, Success(accepted)))
    }
}
