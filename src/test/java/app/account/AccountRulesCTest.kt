/*
 * Covers the remaining account use cases by feeding them real backend answers, read through the
 * app's flows, as well as hand-made Results. Shared helpers build repositories by reflection,
 * cache or read the signed-in user, cast lambda classes to suspend functions, and run
 * IndexedCollector of a given kind over a sequence of values. Several tests compare what a use
 * case emits with what the backend then holds. The retry test counts flow runs to pin down the
 * attempt limit, and the country-code test works over an AssetReader on the application context.
 */
package app.account

import api.service.NetworkTest
import app.domain.Mandate
import app.domain.PaymentMean
import app.error.ErrorCode
import app.error.MangoPayError
import app.error.UnknownError
import app.flows.ChargingConnectorRepository
import app.flows.ChargingStationRepository
import app.flows.ContractRepository
import app.flows.CountryCodeRepository
import app.flows.DraftRepository
import app.flows.LocationsLoad
import app.flows.OrderRepository
import app.flows.ReferenceReservationFlow
import app.flows.ScratchRepository
import app.flows.ServiceProductRepository
import app.flows.UserFlow
import app.flows.fetchUserContracts
import app.flows.loadServiceProducts
import app.mapper.CountryCodeModelMapper
import app.models.ContractStatus
import app.order.ProductOrderRequest
import app.prefs.PreferenceManager
import app.repository.AccountRepository
import app.result.Failure
import app.result.Loading
import app.result.Result
import app.result.Success
import app.sync.BrowserInfoStore
import app.sync.ChargeTransactionRepository
import app.sync.CountryCodeProvider
import app.sync.ReferenceReservationRepository
import app.sync.SettingsUpdater
import app.sync.UserAccountRepositoryImpl
import app.sync.UserCacheStore
import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.domain.models.ChargingLocationFilter
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.domain.models.ReferenceReservation
import com.draririo.ev.msp.domain.models.ValidityStatus
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.account.UserContract
import com.draririo.ev.msp.domain.models.account.UserPreferences
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.domain.models.terms.TermsType
import dao.AssetReader
import dao.AuthInterceptor
import errors.RetryableException
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/**
 * The rules that the app/account use cases of the C list decide, run through the first-commit code against the stand-in
 * backend: which charging locations come back for a filter and how two answers combine, which favourite locations are
 * shown and in which order, how the reservation, terms and contract answers are read, what a mandate gives back and what
 * it needs, when a service order counts as bought, how long a failing flow is retried, and how the country list is named
 * and sorted.
 */
class AccountRulesCTest : NetworkTest() {

    /**
     * Interfaces come from Koin; any other class is built through its only constructor, with its
     * parameters built recursively in the same way.
     */
    private fun <T : Any> build(type: Class<T>): T = type.cast(
        if (type.isInterface) GlobalContext.get().get<Any>(type.kotlin)
        else type.constructors.single().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    )

    /**
     * A getter, because Koin is restarted for each test.
     */
    private val preferences get() = GlobalContext.get().get<PreferenceManager>()
    /**
     * Each call makes a separate store, so a test that needs a cached user must save it into the
     * store it passes on.
     */
    private fun userStore() = UserCacheStore(ScratchRepository(), tokenStorage, preferences)
    private fun accounts(store: UserCacheStore): AccountRepository = UserAccountRepositoryImpl(
        build(app.flows.AccountRepository::class.java), store, BrowserInfoStore(preferences), tokenStorage
    )

    /** Signs in and reads the user from the backend (app/flows/UserFlow). */
    private fun signedInUser(): User = runBlocking {
        signIn()
        // UserFlow emits the user into this flow's collector; nothing is cached here.
        flow<User> { UserFlow(this, build(app.flows.AccountRepository::class.java), USER_ID) }.single()
    }

    /** A first-commit Java suspend lambda run as the Kotlin suspend function it stands for. */
    @Suppress("UNCHECKED_CAST")
    private fun <P> block(lambda: Any) = lambda as suspend (P) -> Flow<*>

    /** What the merged IndexedCollector (TransformingCollector) of [kind] makes of [values]. */
    private fun read(kind: Int, vararg values: Any?): List<Any?> = runBlocking { IndexedCollector(flowOf(*values), kind).toList() }

    /**
     * Copies the user with new bookmarks and keeps the other preference fields; null bookmarks
     * drop the preferences altogether.
     */
    private fun User.withBookmarks(bookmarks: List<String>?) = User(
        id, login, accountStatus, emailConfirmStatus, identity, contact, termsAcceptance, deliveryAddress, billingAddress,
        bookmarks?.let { UserPreferences(preferences?.language, preferences?.marketingCodes, it, preferences?.defaultPsp) },
        deletionRequested, fcmToken
    )

    @Test
    fun favouritesAreTheLastThreeBookmarksNewestFirstAndAFailureKeepsItsError() = runBlocking {
        // Loaded once from the backend as the table in which the bookmarks are looked up.
        val locations = flow<ArrayList<Location>> {
            LocationsLoad(this, build(ChargingStationRepository::class.java), "en", true, false, emptyList())
        }.single()
        val user = signedInUser()
        // Takes a user Result and emits the matching Locations, or the user Result's failure.
        val favourites = block<Result<User>>(LocationFilterFunction(locations, null))
        suspend fun of(bookmarks: List<String>?) = favourites(Success(user.withBookmarks(bookmarks))).single()

        // Saved in this order: only the last three count, newest first; one of them is no location, so two remain.
        val shown = of(listOf("loc-nantes-ile", "loc-lyon-bellecour", "loc-nowhere", "loc-nantes-gare", "loc-lyon-partdieu"))
        assertEquals(listOf("loc-lyon-partdieu", "loc-nantes-gare"), ((shown as Success<*>).value as List<*>).map { (it as Location).id })
        // No preferences or no bookmark: an empty list, not an error.
        assertEquals(Success(emptyList<Location>()), of(null))
        assertEquals(Success(emptyList<Location>()), of(emptyList()))
        // A failed user load passes its error on.
        val error = IOException("offline")
        assertEquals(Failure(null, error), favourites(Failure(null, error)).single())
    }

    @Test
    fun chargingLocationsComeWithTheirFilterAndTwoAnswersCombineFirstAnswerFirst() = runBlocking {
        // The use case emits one pair of result and filter for each request.
        val useCase = ChargingLocationsUseCase(SettingsUpdater(build(ChargingStationRepository::class.java), userStore()))
        // Only the fourth argument varies between the filters; the tests below read it as whether
        // partner locations are shown.
        fun filter(external: Boolean) = ChargingLocationFilter(0, emptyList<Any>(), false, external, false, emptyList<Any>(), false)
        suspend fun ids(filter: ChargingLocationFilter?): List<String> {
            val (result, sentWith) = useCase.fetchLocations(filter).single() as Pair<*, *>
            // assertSame: the very filter object that was asked with comes back, and null stays
            // null.
            assertSame(filter, sentWith)
            return ((result as Success<*>).value as List<*>).map { (it as Location).id }
        }
        // Each answer is paired with the filter it was asked with; partner locations only when the filter shows them,
        // and no filter at all shows only the network's own.
        val own = ids(filter(false))
        assertEquals(listOf("loc-lyon-bellecour", "loc-nantes-gare", "loc-nantes-ile"), own)
        // containsAll rather than equals: the order and any extra entries in the combined list are
        // not checked.
        assertTrue(ids(filter(true)).containsAll(own + "loc-lyon-partdieu"))
        assertEquals(own, ids(null))

        // A user's favourites are asked for by id: none saved gives an empty list without asking.
        val favourites = UserPreferencesCheck(LocationsUseCase(accounts(userStore()), useCase))
        val user = signedInUser()
        assertEquals(Success(emptyList<Any>()), favourites.invoke(Success(user.withBookmarks(emptyList()))).single())
        val saved = favourites.invoke(Success(user.withBookmarks(listOf("loc-nantes-ile", "loc-lyon-bellecour")))).single() as Success<*>
        // Compared as sets, because the order of the answer is not fixed.
        assertEquals(setOf("loc-nantes-ile", "loc-lyon-bellecour"), (saved.value as List<*>).map { (it as Location).id }.toSet())

        // Two answers asked with one filter: both lists when both came, else the first answer decides.
        @Suppress("UNCHECKED_CAST")
        val combine = CombineFiltersLambda(useCase, filter(true), null) as suspend (Result<*>, Result<*>) -> Pair<*, *>
        val error = IOException("offline")
        assertEquals(Pair(Success(listOf("a", "b")), filter(true)), combine(Success(listOf("a")), Success(listOf("b"))))
        // The first answer succeeded and the second failed: the pair keeps only the first list.
        assertEquals(Success(listOf("a")), combine(Success(listOf("a")), Failure(null, error)).first)
        assertEquals(Failure(null, error), combine(Failure(null, error), Success(listOf("b"))).first)
        assertEquals(Failure(null, error), combine(Failure(null, error), Failure(null, IOException("other"))).first)
        // Loading as the first answer is neither a success nor a failure, so the pair carries a
        // Failure with ErrorCode.UNKNOWN.
        assertEquals(Failure(null, ErrorCode.UNKNOWN), combine(Loading, Success(listOf("b"))).first)
    }

    @Test
    fun reservationTermsAndContractsAreReadFromTheAnswers() = runBlocking {
        // The reservation answer gives its longest duration (30 minutes in the backend); no answer or no duration gives 0.
        val reservation = flow<ReferenceReservation> { ReferenceReservationFlow(this, build(ChargingConnectorRepository::class.java)) }.single()
        assertEquals(listOf(30), read(13, Success(reservation)))
        // One output per input: both a Failure and a Success with no duration give 0.
        assertEquals(listOf(0, 0), read(13, Failure(null, IOException()), Success(ReferenceReservation(true, null))))

        // Of the terms the user accepted (terms of use, privacy, legal notice) only the terms of use are kept.
        val user = signedInUser()
        val terms = read(0, Success(user)).single() as Success<*>
        assertEquals(listOf("CGU"), (terms.value as List<*>).map { (it as TermsAcceptance).terms })
        val error = IOException("offline")
        assertEquals(listOf(Failure(null, error)), read(0, Failure(null, error)))

        // A subscriber is a user with at least one contract that has not expired.
        val contracts = build(ContractRepository::class.java).fetchUserContracts(USER_ID, "any-aggregator").single()
        assertEquals(listOf(Success(true)), read(18, Success(contracts)))
        // The same contracts with every status set to EXPIRED leave none active, so the result is
        // false; an empty list gives false too.
        val expired = contracts.map { it.copy(status = ContractStatus.EXPIRED) }
        assertEquals(listOf(Success(false), Success(false)), read(18, Success(expired), Success(emptyList<UserContract>())))
        // A yes/no answer: no is a Failure carrying UNKNOWN, yes is Success(Unit).
        assertEquals(listOf(Success(Unit), Failure(null, ErrorCode.UNKNOWN)), read(14, Success(true), Success(false)))
    }

    @Test
    fun aMandateGivesThePageToOpenAndNeedsACachedUserAndCompleteDetails() = runBlocking {
        val store = userStore()
        val mandates = UserFetchService(accounts(store), UserProvider(store))
        val sepa = Mandate("FR1420041010050500013M02606", null)
        // Nobody cached: UnknownError, the backend is not asked.
        assertEquals(listOf(Failure(null, UnknownError)), mandates.updateProfile(sepa, "https://return.example").toList())

        SaveUserCacheUseCase(store).save(signedInUser())
        // The Success carries the URL of the page to open, under the backend's mandate/ path.
        val page = mandates.updateProfile(sepa, "https://return.example").single() as Success<*>
        assertTrue(page.value as String, (page.value as String).startsWith(backend.baseUrl() + "mandate/"))
        // A wrong IBAN is refused by the backend: a Failure with its answer.
        val refused = mandates.updateProfile(Mandate("FR0000000000000000000000000", null), "https://return.example").single() as Failure
        assertEquals(400, (refused.error as CustomHttpError).statusCode)
        // A BACS mandate needs both the sort code and the account number before anything is sent.
        assertEquals(listOf(Failure(null, UnknownError)), mandates.updateContact(Mandate(null, "12345678"), "https://return.example").toList())
        assertEquals(listOf(Failure(null, UnknownError)), mandates.updateContact(Mandate("123456", null), "https://return.example").toList())
        val bacs = mandates.updateContact(Mandate("123456", "12345678"), "https://return.example").single() as Success<*>
        assertTrue((bacs.value as String).startsWith(backend.baseUrl() + "mandate/"))

        // A payment mean read back after its mandate says whether it can be used: (valid, mean).
        val mean = SuspendUserFetch(mandates, "pm-0001").fetch().single() as Success<*>
        val (valid, readBack) = mean.value as Pair<*, *>
        assertEquals(true, valid)
        assertEquals(ValidityStatus.VALID, (readBack as PaymentMean).validity)
    }

    @Test
    fun aServiceOrderIsBoughtOnlyOncePaidAndAWrongOneIsRefused() = runBlocking {
        // Signed in, so the offers and the order below are requested for this account.
        signIn()
        val offers = flow<Collection<ServiceProduct>> {
            loadServiceProducts(build(ServiceProductRepository::class.java), AccountType.PERSONAL, "Lyon", "FR")
        }.single()
        // Offers for a personal account in Lyon, FR; the monthly essential plan is picked from
        // them.
        val essential = offers.single { it.productKey == "SUB-ESSENTIAL-MONTH" }
        val purchases = PurchaseFetchUseCase(ChargeTransactionRepository(build(OrderRepository::class.java), BrowserInfoStore(preferences)))
        // Accepted service terms for vendor-fr, sent along with the order.
        val serviceTerms = TermsAcceptance("CGV-SERVICE", "1", true, true, TermsType.CGUV, null, null, null, null, "vendor-fr", null, null)

        // The order is placed, but its payment is still to be made: not bought yet, a MangoPayError.
        val placed = purchases.fetchPurchases(ProductOrderRequest(listOf(essential), listOf(serviceTerms))).toList()
        assertEquals(listOf(Failure(null, MangoPayError)), placed)
        // An order the backend refuses (an unknown voucher) is a Failure with the backend's answer.
        val withBadVoucher = essential.run {
            ServiceProduct(name, description, price, badgeIncluded, type, productKey, "NO-SUCH-CODE", subscriptionProfile, billingPeriodicity,
                subEmspList, selectedSubEmsp, vendorId, validationRequired)
        }
        val refused = purchases.fetchPurchases(ProductOrderRequest(listOf(withBadVoucher), listOf(serviceTerms))).single() as Failure
        assertEquals(400, (refused.error as CustomHttpError).statusCode)
    }

    @Test
    fun aFailingFlowIsRetriedThreeTimesUnlessTheErrorSaysToTryAgain() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val predicate = RetryPredicateFunction(4, null) as suspend FlowCollector<String>.(Throwable, Long) -> Boolean
        var runs = 0
        // The flow throws on every run. Once the predicate says stop, catch turns the final error
        // into one last value.
        val plain = flow<String> { runs++; throw IOException("down") }.retryWhen(predicate).catch { emit("gave up") }.toList()
        assertEquals(listOf("gave up"), plain)
        // 4 runs is the first try plus three retries: attempts 0, 1 and 2 answer yes, and attempt
        // 3 answers no.
        assertEquals(4, runs)

        // A retryable error is retried as long as it comes back, past the third attempt.
        runs = 0
        // Throws RetryableException on runs 1 to 6 and emits on the 7th; six retries go past the
        // plain limit of three.
        val polled = flow { runs++; if (runs < 7) throw RetryableException("still delivering"); emit("delivered") }.retryWhen(predicate).toList()
        assertEquals(listOf("delivered"), polled)
        assertEquals(7, runs)
    }

    @Test
    fun countryCodesAreNamedInTheAskedLanguageAndSortedByThatName() = runBlocking {
        // The same application context goes to the asset reader and to CountryCodeProvider.
        val context = RuntimeEnvironment.getApplication()
        val codes = CountryCodeUseCase(
            ReferenceReservationRepository(DraftRepository(), build(ChargingConnectorRepository::class.java), userStore()),
            CountryCodeProvider(CountryCodeRepository(build(CountryCodeModelMapper::class.java), AuthInterceptor(AssetReader(context))), context)
        )
        // The language is the query; the whole list comes back as one emission.
        fun names(language: String) = runBlocking {
            (codes.fetchCountryCodesByQuery(language).single() as List<*>).map { it as app.domain.CountryCallingCode }
        }
        val french = names("fr")
        // The French list has twelve entries.
        assertEquals(12, french.size)
        // Sorted by the name in the asked language, not by country code.
        assertEquals(french.sortedBy { it.name }, french)
        assertEquals("Allemagne", french.single { it.countryCode == "DE" }.name)
        assertEquals("+49", french.single { it.countryCode == "DE" }.dialCode)
        // Each call to names asks again, with a different language.
        assertEquals("Germany", names("en").single { it.countryCode == "DE" }.name)
        assertEquals("Austria", names("en").first().name)
    }
}
