/*
 * Runs the account use cases against the backend reached through NetworkTest, building each use
 * case by hand from Koin-bound repositories and a user cache. The build helper fills in
 * constructor dependencies recursively, and each test creates its own UserCacheStore, passing that
 * one instance to every use case it builds. Many use cases report Failure, false or nothing until
 * SaveUserCacheUseCase puts a signed-in user into that store, so the order of saves and calls
 * inside a test matters. Tests call signIn before reads that need a token, and clear the tokens to
 * check what a signed-out caller gets.
 */
package app.account

import api.service.NetworkTest
import app.domain.ChargingStation2
import app.domain.Evse2
import app.domain.Location2
import app.domain.PlacedOrder
import app.documents.InvoiceItem
import app.flows.placeOrderFlow
import app.models.UserSignUp
import app.payment.PaymentCallback
import app.sync.AccountLoadFlow
import app.sync.ActivateAccountCodeSuspend
import app.sync.EmiLookup
import app.sync.LocationsCollector
import app.sync.RefreshLocale
import app.sync.SettingsUpdater
import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.api.models.DocumentTypeModel
import com.draririo.ev.msp.api.models.document.DocumentModel
import com.draririo.ev.msp.domain.models.DocumentType
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.domain.models.document.DocumentStatus
import com.draririo.ev.msp.domain.models.product.Product
import com.draririo.ev.msp.domain.models.product.ProductType
import com.draririo.ev.msp.domain.models.terms.TermsType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import message.MessageModelMapper
import app.domain.PaymentMean
import app.error.ErrorKind
import app.error.UnknownError
import app.flows.ContractRepository
import app.flows.OrderRepository
import app.flows.ScratchRepository
import app.flows.ServiceProductRepository
import app.flows.UserFlow
import app.mapper.UserContractOfferMapper
import app.models.ContractStatus
import app.models.UserContractOffer
import app.prefs.PreferenceManager
import app.repository.AccountRepository
import app.result.Failure
import app.result.Success
import app.sync.AccountDataHolder
import app.sync.BrowserInfoStore
import app.sync.ChargeTransactionRepository
import app.sync.ReferenceReservationRepository
import app.sync.UserAccountRepositoryImpl
import app.sync.UserCacheStore
import app.sync.UserInfoHolder
import com.draririo.ev.msp.domain.models.EmployerHostingValidationEmailResponse
import com.draririo.ev.msp.domain.models.PSPProvidersType
import com.draririo.ev.msp.domain.models.ValidationEmailStatus
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.account.AccountStatus
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.EmailConfirmStatus
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.account.UserContract
import com.draririo.ev.msp.domain.models.account.UserIdentity
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.domain.models.terms.TermsScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The rules that the app/account use cases of the D list decide, run through the first-commit code against the stand-in
 * backend: where a signed-in user goes next (account-type resolution on the platform configuration), what the contract
 * use case says of the user's contracts, which payment means are offered, eligible and of the right provider, what the
 * purchase use case needs before it asks, how a favourite is added and removed, when a business contract is opened, and
 * which terms a pay-as-you-go payment shows.
 */
class AccountRulesDTest : NetworkTest() {

    /**
     * For an interface, the instance comes from Koin's global context. For a class, the only
     * public constructor is taken (single() throws if there are none or several) and each
     * parameter type is built the same way, depth first, before newInstance runs and the result is
     * cast to T.
     */
    private fun <T : Any> build(type: Class<T>): T = type.cast(
        if (type.isInterface) GlobalContext.get().get<Any>(type.kotlin)
        else type.constructors.single().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    )

    /**
     * A getter, so the PreferenceManager is looked up in Koin on every access instead of being
     * captured when the test object is created.
     */
    private val preferences get() = GlobalContext.get().get<PreferenceManager>()
    /**
     * Every call creates a new store over a fresh ScratchRepository, while tokenStorage and
     * preferences are shared with every other store in the test class.
     */
    private fun userStore() = UserCacheStore(ScratchRepository(), tokenStorage, preferences)
    /**
     * The repository reads and writes through the given store, so a use case built from it sees a
     * user saved into that same store instance and no other.
     */
    private fun accounts(store: UserCacheStore): AccountRepository = UserAccountRepositoryImpl(
        build(app.flows.AccountRepository::class.java), store, BrowserInfoStore(preferences), tokenStorage
    )
    /**
     * Wraps the draft and connector repositories with the same store, so reservation checks look
     * at the same cached user as the account repository.
     */
    private fun references(store: UserCacheStore) = ReferenceReservationRepository(
        build(app.flows.DraftRepository::class.java), build(app.flows.ChargingConnectorRepository::class.java), store
    )
    /**
     * Account, reference and user provider all get the one store passed in, so a user saved there
     * is visible to every part of the interactor.
     */
    private fun interactor(store: UserCacheStore) = PaymentMeanInteractor(accounts(store), references(store), UserProvider(store))

    /** Signs in and reads the user from the backend (app/flows/UserFlow). */
    private fun signedInUser(): User = runBlocking {
        // The read below needs a token, so signing in has to come first.
        signIn()
        // UserFlow is handed the flow's collector and emits into it; single() fails unless exactly
        // one User is emitted.
        flow<User> { UserFlow(this, build(app.flows.AccountRepository::class.java), USER_ID) }.single()
    }

    /**
     * Copies every other field of the receiver unchanged. The defaults keep the current values, so
     * user.with(type = BUSINESS) changes only the identity, and a null type gives a null identity
     * rather than an identity holding null.
     */
    private fun User.with(
        type: AccountType? = identity?.accountType,
        status: AccountStatus? = accountStatus,
        mail: EmailConfirmStatus? = emailConfirmStatus,
    ) = User(
        id, login, status, mail, type?.let { UserIdentity(it) }, contact, termsAcceptance, deliveryAddress, billingAddress,
        preferences, deletionRequested, fcmToken
    )

    @Test
    fun aSignedInUserGoesToMailCheckTypeChoiceOffersOrHomeAsTheAccountAndPlatformSay() = runBlocking {
        // One store shared by the resolver's reference repository and its interactor.
        val store = userStore()
        val resolver = AccountTypeResolver(PaymentMeansUseCase(references(store), interactor(store)))
        val user = signedInUser()
        // Collects the resolver's flow and requires exactly one resolution for each user.
        suspend fun next(u: User) = resolver.resolveAccountType(u).single()

        // The backend's platform configuration: a personal account needs no subscription, a business one does.
        assertEquals(AccountResolution.Home, next(user))
        // Same signed-in user with only the type switched to BUSINESS: the platform asks a
        // subscription of it, so the next step is offer selection.
        assertEquals(AccountResolution.OfferSelection, next(user.with(type = AccountType.BUSINESS)))
        // No type, or UNKNOWN, is asked for first; an inactive account still confirming its e-mail before anything.
        assertEquals(AccountResolution.UserTypeSelection, next(user.with(type = null)))
        // UNKNOWN is handled like a missing type.
        assertEquals(AccountResolution.UserTypeSelection, next(user.with(type = AccountType.UNKNOWN)))
        // Mail verification wins over the type question: the type is null here, yet the inactive,
        // still-confirming account is sent to check its mail first.
        assertEquals(
            AccountResolution.MailVerification,
            next(user.with(type = null, status = AccountStatus.INACTIVE, mail = EmailConfirmStatus.IN_PROGRESS)),
        )
        // Still confirming but already active: the type decides.
        assertEquals(AccountResolution.Home, next(user.with(mail = EmailConfirmStatus.IN_PROGRESS)))
    }

    @Test
    fun thePlatformConfigurationSaysWhetherMarketingIsOfferedAndWhichCodes() = runBlocking {
        val store = userStore()
        val config = PaymentMeansUseCase(references(store), interactor(store))
        // observePaymentMeans emits once, with true.
        assertEquals(listOf(true), config.observePaymentMeans().toList())
        // The marketing codes come back wrapped in Success, and their order is the order the
        // backend lists them in.
        val codes = config.observePostMeans().single() as Success<*>
        assertEquals(listOf("NEWSLETTER", "PARTNERS"), (codes.value as List<*>).map { (it as com.draririo.ev.msp.domain.models.MarketingCode).code })
        // An account type the platform does not list needs no subscription.
        assertEquals(false, config.fetchAccountType(AccountType.ORGANIZATION).single())
    }

    @Test
    fun theContractUseCaseNeedsACachedUserAndTellsWhetherOneContractIsActive() = runBlocking {
        val store = userStore()
        val contracts = UserContractUseCase(
            UserInfoHolder(build(ContractRepository::class.java), store),
            AccountDataHolder(build(ServiceProductRepository::class.java), store),
            UserContractOfferMapper(), accounts(store), UserProvider(store),
        )
        // Nobody cached: one Failure with UnknownError, nothing asked.
        assertEquals(listOf(Failure(null, UnknownError)), contracts.getCurrentUserAccount().toList())
        // The offers flow gives the same single Failure while the cache is empty.
        assertEquals(listOf(Failure(null, UnknownError)), contracts.getUserOffersFlow().toList())

        // From here on the cache holds the signed-in user, and both flows answer from the backend.
        SaveUserCacheUseCase(store).save(signedInUser())
        val account = contracts.getCurrentUserAccount().single() as Success<*>
        // The value is a pair: whether one contract is active, then the full contract list.
        val (active, list) = account.value as Pair<*, *>
        assertTrue(active as Boolean)
        // The account has exactly one contract.
        assertEquals(listOf("ctr-0001"), (list as List<*>).map { (it as UserContract).id })
        // As offer rows: the contract's id, status and first badge serial.
        val offers = (contracts.getUserOffersFlow().single() as Success<*>).value as List<*>
        // single() holds because one contract maps to one offer row.
        val offer = offers.single() as UserContractOffer
        assertEquals("ctr-0001", offer.offerId)
        assertEquals(ContractStatus.ACTIVE, offer.status)
        // The serial comes from the contract's first badge.
        assertEquals("BADGE-0001", offer.tokenSerial)
    }

    @Test
    fun paymentMeansAreOfferedByAccountTypeAndCheckedForTheirProvider() = runBlocking {
        val store = userStore()
        val user = signedInUser()
        val means = interactor(store)
        // Null stands for an entry of no known type and must survive filtering.
        val types = listOf(PaymentMeanType.CARD, PaymentMeanType.SEPA, PaymentMeanType.GB, PaymentMeanType.UNKNOWN, null)
        // GB is for business accounts only; UNKNOWN never; an unknown entry passes.
        SaveUserCacheUseCase(store).save(user)
        // With the personal account cached, GB is dropped along with UNKNOWN, while CARD, SEPA and
        // null keep their order.
        assertEquals(listOf(PaymentMeanType.CARD, PaymentMeanType.SEPA, null), means.filterPaymentMeans(types))
        SaveUserCacheUseCase(store).save(user.with(type = AccountType.BUSINESS))
        // The same list after caching a BUSINESS user keeps GB in its original place.
        assertEquals(listOf(PaymentMeanType.CARD, PaymentMeanType.SEPA, PaymentMeanType.GB, null), means.filterPaymentMeans(types))

        // The user's first payment mean is a MangoPay card.
        assertEquals(listOf(true), means.validatePspProvider(USER_ID, PSPProvidersType.MANGOPAY).toList())
        // Another provider gives one false rather than a Failure.
        assertEquals(listOf(false), means.validatePspProvider(USER_ID, PSPProvidersType.FISERV).toList())
        // A valid mean stays eligible whatever the reservation rules.
        val status = means.fetchPaymentMeanStatus().single() as Success<*>
        val mean = (status.value as List<*>).single() as PaymentMean
        assertEquals("pm-0001", mean.id)
        // isValid is called on the companion with the validity alone, so it depends on no cached
        // state.
        assertTrue(PaymentMeanInteractor.isValid(mean.validity))
    }

    @Test
    fun aPurchaseLookupNeedsACachedUserAndARecurringMeanIsInProgress() = runBlocking {
        val store = userStore()
        // The store itself is passed as well as the repository built over it, so both see the same
        // cached user.
        val purchases = UserPurchaseUseCase(accounts(store), store, ChargeTransactionRepository(build(OrderRepository::class.java), BrowserInfoStore(preferences)))
        // Empty cache: one Failure whose kind is UnknownError.
        assertEquals(listOf(Failure(errorType = UnknownError)), purchases.fetchUserItem("pm-0001").toList())

        SaveUserCacheUseCase(store).save(signedInUser())
        // Once a user is cached the flow emits the PaymentMean itself, not a Success around it.
        val mean = purchases.fetchUserItem("pm-0001").single() as PaymentMean
        assertEquals("497010XXXXXX4242", mean.alias)
        // A mean the backend does not know gives null, not an error.
        assertEquals(listOf(null), purchases.fetchUserItem("pm-none").toList())
        // The recurrence of this recurring mean counts as in progress, so isNotInProgress is
        // false.
        assertFalse(UserPurchaseUseCase.isNotInProgress(mean.recurrence))
    }

    @Test
    fun aFavouriteIsAddedOnceAndRemovedAndAFailureShowsAsError() = runBlocking {
        val store = userStore()
        // The user is cached before the use case is built, though the use case reads the store
        // only when it is called.
        SaveUserCacheUseCase(store).save(signedInUser())
        // UserNameProvider and the account repository share the store saved into above.
        val favourites = PaymentMeansRepositoryUseCase(accounts(store), UserNameProvider(store))

        // The backend keeps favourites between calls, so this read must come before the creation
        // below to see none for this id.
        assertEquals(Success(emptyList<String>()), favourites.fetchPaymentMeansFor("loc-nantes-gare").single())
        // Creation succeeds and returns the list of favourite ids.
        assertEquals(Success(listOf("loc-nantes-gare")), favourites.createPaymentMeans("loc-nantes-gare", USER_ID).single())
        // Reading again after creation finds the id that was just added.
        assertEquals(Success(listOf("loc-nantes-gare")), favourites.fetchPaymentMeansFor("loc-nantes-gare").single())
        // Removed: the others stay.
        assertEquals(Success(listOf("loc-lyon-bellecour")), favourites.updatePaymentMeans("loc-nantes-gare", USER_ID).single())
        // A location the backend does not know is refused: the button shows the error state.
        assertEquals(Success(ErrorKind.ERROR), favourites.createPaymentMeans("loc-nowhere", USER_ID).single())
    }

    @Test
    fun aBusinessContractIsAskedForByWorkAddressAndOnlyAKnownEmployerGivesOne() = runBlocking {
        val store = userStore()
        // The interactor reads the store directly, so it answers only for the user cached there.
        val business = BusinessContractInteractor(accounts(store), store)
        // Nobody cached: no contract, and nothing is asked.
        assertEquals(listOf(false), business.hasBusinessContract().toList())

        SaveUserCacheUseCase(store).save(signedInUser())
        // A cached user with no business contract yet still gives one false.
        assertEquals(listOf(false), business.hasBusinessContract().toList())
        // An address of no known employer is refused; a work address of one opens a contract waiting for its code.
        val refused = business.createBusinessContract("jane@nowhere.example").single() as Success<*>
        // The backend's refusal still arrives as Success, and its FAILED status carries the
        // answer.
        assertEquals(ValidationEmailStatus.FAILED, (refused.value as EmployerHostingValidationEmailResponse).status)
        val asked = business.createBusinessContract("jane@acme.example").single() as Success<*>
        // SUCCESS means a contract was opened and is waiting for its code.
        assertEquals(ValidationEmailStatus.SUCCESS, (asked.value as EmployerHostingValidationEmailResponse).status)
        // This depends on the request above, since it is the one that opened the contract.
        assertEquals(listOf(true), business.hasBusinessContract().toList())
    }

    @Test
    fun payAsYouGoTermsListTheVendorsAndThePlatformsAndTheTermsStateNeedsAUserWithoutEMail() = runBlocking {
        val store = userStore()
        // TermsInteractor gets its own contract use case built over the same store, and a
        // SessionUseCase over it too.
        val terms = TermsInteractor(
            app.sync.TermsRepository(build(app.flows.TermsRepository::class.java), store), UserProvider(store),
            UserContractUseCase(
                UserInfoHolder(build(ContractRepository::class.java), store),
                AccountDataHolder(build(ServiceProductRepository::class.java), store),
                UserContractOfferMapper(), accounts(store), UserProvider(store),
            ),
            SessionUseCase(store),
        )
        // Nobody signed in, paying anonymously: the vendor's terms for that scope, then the platform's.
        val shown = (terms.fetchTermsAcceptance("vendor-fr", true).single() as List<*>).map { it as TermsAcceptance }
        // distinct() collapses the many terms of one vendor, so the only vendor id present is the
        // one asked for.
        assertEquals(listOf("vendor-fr"), shown.mapNotNull { it.vendorId }.distinct())
        // Platform terms carry no vendor id.
        assertTrue(shown.any { it.vendorId == null })
        // Every row shown, vendor or platform, includes the anonymous pay-as-you-go scope.
        assertTrue(shown.all { TermsScope.PAYGO_ANONYMOUS in it.scope })

        // The terms state: no cached user, or a user with a contract and an e-mail address, says nothing is missing.
        assertEquals(listOf(false), terms.fetchUserTermsState().toList())
        // The signed-in user has a contract and an e-mail, so the state below stays false.
        SaveUserCacheUseCase(store).save(signedInUser())
        // Exactly one emission again, not one per contract.
        assertEquals(listOf(false), terms.fetchUserTermsState().toList())
    }

    /** Runs a first-commit suspend lambda of app/sync the way its callers do: withContext(Dispatchers.IO, lambda). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun onIo(lambda: Any): List<Any?> = withContext(Dispatchers.IO, lambda as suspend CoroutineScope.() -> Flow<Any?>).toList()

    @Test
    fun anAccountIsActivatedOnceByTheCodeMailedAtSignUpAndAWrongCodeIsOneFailure() = runBlocking {
        val store = userStore()
        // nanoTime makes the login unique for each run, so sign-up never meets an account the
        // backend already holds.
        val login = "account-d-${System.nanoTime()}@example.com"
        // Password sign-up with a mobile contact and no terms list.
        val signUp = UserSignUp(login, app.domain.LoginMethod.PASSWORD, PASSWORD, true, app.models.ContactType.MOBILE, emptyList<Any>(), null)
        // The lambda may emit more than once, and last() takes the created user at the end.
        val created = onIo(LocationsCollector(signUp, null, accounts(store) as UserAccountRepositoryImpl)).last() as User
        // A new account stays inactive until its code is used.
        assertEquals(AccountStatus.INACTIVE, created.accountStatus)

        // The backend records the code it mailed, and !! throws if none was sent to this login.
        val code = backend.lastCodeSentTo(login)!!
        // Activating with that code emits one Success holding the updated user.
        val activated = (onIo(ActivateAccountCodeSuspend(accounts(store) as UserAccountRepositoryImpl, code, null)).single() as Success<*>).value as User
        assertEquals(login, activated.login)
        assertEquals(AccountStatus.ACTIVE, activated.accountStatus)
        // Activation also confirms the e-mail, not just the account status.
        assertEquals(EmailConfirmStatus.CONFIRMED, activated.emailConfirmStatus)
        // The code is used up: a second use is one Failure carrying the backend's 400, not an exception.
        val again = onIo(ActivateAccountCodeSuspend(accounts(store) as UserAccountRepositoryImpl, code, null)).single() as Failure
        // The reused code gives a CustomHttpError with status 400 wrapped in the Failure.
        assertEquals(400, (again.error as CustomHttpError).statusCode)
    }

    @Test
    fun aScannedCodeNamesAStationAnEvseOrALocationAndALocationLoadsByIdInTheSavedLanguage() = runBlocking {
        val store = userStore()
        // Both scan lookup and location loading go through this updater.
        val settings = SettingsUpdater(build(app.flows.ChargingStationRepository::class.java), store)
        // EmiLookup decides from the code's own shape what it names and emits one result.
        suspend fun scanned(emi3: String) = EmiLookup(settings, emi3).single()
        assertEquals(Success(Evse2("FR*CPF*E0001*1")), scanned("FR*CPF*E0001*1"))
        assertEquals(Success(ChargingStation2("FR*CPF*S0001")), scanned("FR*CPF*S0001"))
        // A plain location id resolves to a location.
        assertEquals(Success(Location2("loc-lyon-bellecour")), scanned("loc-lyon-bellecour"))
        // Nothing known under that code: one Failure (the backend's 404), and a QR text that is no address fails before any call.
        assertEquals(404, ((scanned("FR*XXX*E9999*9") as Failure).error as CustomHttpError).statusCode)
        // Text that is no URL fails before any request is made.
        assertTrue(RefreshLocale(settings, "not a url").single() is Failure)

        // Location details: the location by id, read in the saved language; an unknown id is one Failure.
        preferences.putString("fr-FR", "DEFAULT_LANGUAGE")
        // The location loads on the IO dispatcher and emits one Success.
        val location = (onIo(AccountLoadFlow(settings, "loc-lyon-bellecour", null)).single() as Success<*>).value as Location
        assertEquals("loc-lyon-bellecour", location.id)
        // The name is in the language saved just above.
        assertEquals("Lyon Bellecour", location.name)
        // An unknown id gives a single Failure, not an exception.
        assertTrue(onIo(AccountLoadFlow(settings, "loc-nowhere", null)).single() is Failure)
    }

    @Test
    fun invoicesListWithTheirTypeStatusAndDayAndADocumentWithoutIdIsLeftOut() = runBlocking {
        // The documents endpoint needs a signed-in user.
        signIn()
        val documents = app.sync.DocumentsRepository(build(app.flows.MessageRepository::class.java))
        // The list is read through the message repository and unwrapped from Success.
        val invoices = (documents.fetchInvoices(USER_ID).single() as Success).value
        // single with a predicate requires exactly one seeded invoice with this id.
        val seeded = invoices.single { it.documentId == "INV-2024-0042" }
        // The item holds the id twice, then the day, amount, second amount, currency, type and
        // status.
        assertEquals(InvoiceItem("INV-2024-0042", "INV-2024-0042", "30/11/2024", "13.05", "0.00", "EUR", DocumentType.INVOICE,
            DocumentStatus.CLOSE), seeded)
        // The mapper's other decisions: a credit memo, a document of no known type, an unreadable day kept as sent.
        val mapper = MessageModelMapper()
        // A credit memo with a null second field and no status.
        val memo = mapper.map(DocumentModel("CM-1", null, "31/12/2024", "-5.00", "EUR", DocumentTypeModel.CREDIT_MEMO, "-5.00", null))
        // CREDIT_MEMO maps straight across to its domain type.
        assertEquals(DocumentType.CREDIT_MEMO, memo.type)
        // The day is kept as the backend sent it.
        assertEquals("31/12/2024", memo.date)
        // A missing status stays null in the domain row.
        assertEquals(null, memo.status)
        // A document whose other fields are left at their defaults maps to UNKNOWN.
        assertEquals(DocumentType.UNKNOWN, mapper.map(DocumentModel(documentId = "X-1")).type)
        // No id, no row (it could not be downloaded): DocumentsFlow drops it.
        assertTrue(runCatching { mapper.map(DocumentModel(amount = "1.00")) }.exceptionOrNull() is NullPointerException)
        // Not signed in: the list is one Failure.
        tokenStorage.clearTokens()
        // Fetching while signed out gives one Failure.
        assertTrue(documents.fetchInvoices(USER_ID).single() is Failure)
    }

    @Test
    fun aChargeIsFoundByItsOrderCodeAndTheBuyersEMailOnly() = runBlocking {
        signIn()
        // The same order repository places the order and then looks it up.
        val orders = build(app.flows.OrderRepository::class.java)
        // Sale terms for pay-as-you-go from one vendor, passed with the order.
        val saleTerms = TermsAcceptance("CGV-PAYGO-FR", "2", true, true, TermsType.CGUV, listOf(TermsScope.PAYGO),
            null, null, null, "vendor-fr", null, null)
        // A single pay-as-you-go product named by an EVSE reference, with every other field null.
        val charge = Product(null, null, "PAYG:FR*CPF*E0500*1", null, ProductType.PAY_AS_YOU_GO, null, null, null, null, null,
            null, null, null, null, null, null, null)
        // placeOrderFlow emits the placed order into this collector; single() requires exactly
        // one.
        val placed = flow<PlacedOrder> {
            placeOrderFlow(this, orders, PaymentCallback(customer = null, products = listOf(charge), termsAcceptances = listOf(saleTerms),
                orderReference = null, cardType = null, saveCard = null))
        }.single()
        // The lookup repository is built before the tokens are cleared, but it reads them only
        // when called.
        val purchases = ChargeTransactionRepository(orders, BrowserInfoStore(preferences))
        // Cleared so the search below runs as a caller who is not signed in.
        tokenStorage.clearTokens()
        // Search by e-mail and order code (not signed in): the code and the buyer's e-mail find the order; another e-mail or code finds nothing (404).
        val found = (purchases.refreshPendingSession(placed.order.verificationCode, LOGIN).single() as Success<*>).value as app.domain.Order
        assertEquals(placed.order.id, found.id)
        // The right code with another e-mail is the backend's 404, wrapped in a Failure.
        assertEquals(404, ((purchases.refreshPendingSession(placed.order.verificationCode, "other@example.com").single() as Failure)
            .error as CustomHttpError).statusCode)
        // A code other than the one the order was given finds nothing either.
        assertTrue(purchases.refreshPendingSession("000000", LOGIN).single() is Failure)
    }
}
