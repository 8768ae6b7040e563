/*
 * Each test drives one or two service interfaces end to end against NetworkTest's backend and
 * asserts on the Retrofit response: its status code, or fields of the decoded body. Tests that
 * need an account call signIn() first and depend on the login it leaves behind; the others run
 * without signing in. The expected ids, keys and amounts come from the backend's seed data, so
 * they change when that data changes.
 */
package api.service

import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationInfoModel
import com.draririo.ev.msp.api.models.errorserver.ScanResultModel
import com.draririo.ev.msp.api.models.preauth.PreAuthPaymentStatusModel
import com.draririo.ev.msp.api.models.product.CustomerModel
import com.draririo.ev.msp.api.models.product.PostBadgeModel
import com.draririo.ev.msp.api.models.product.ProductModel
import com.draririo.ev.msp.api.models.product.ProductOrderPayAsYouModel
import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel
import com.draririo.ev.msp.api.models.terms.TermsScopeModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import terms.api.Client

/** One typical call of each service, resolved from Koin (qc/ServiceFactory) and sent through the app's HTTP clients. */
class ServiceCallsTest : NetworkTest() {

    @Test
    fun signInThenReadTheAccountWithTheStoredToken() = runBlocking {
        signIn()
        // The `!!` turns an empty body into an exception, so a failed call fails the test here
        // rather than at a later assertion.
        val user = service<AccountApi>().getUser(USER_ID).body()!!
        assertEquals(LOGIN, user.login)
        assertEquals(listOf("locations/loc-lyon-bellecour"), user.preferences?.bookmarks)
    }

    @Test
    fun chargingLocationsAreFilteredByOperatorAndPrivacy() = runBlocking {
        val api = service<ChargingApi>()
        // Without external operators allowed, every location comes back in internalLocations and
        // externalLocations is an empty array, not null.
        val own = api.getLocations("en", false, false, emptyList())
        assertEquals(listOf("loc-lyon-bellecour", "loc-nantes-gare", "loc-nantes-ile"), own.body()!!.internalLocations!!.map { it.id })
        assertEquals(emptyList<Any>(), own.body()!!.externalLocations)
        // The single id narrows the answer to that one location, and it only appears because
        // external operators are now accepted.
        val roaming = api.getLocations("en", true, false, listOf("loc-lyon-partdieu"))
        assertEquals(listOf("loc-lyon-partdieu"), roaming.body()!!.externalLocations!!.map { it.id })
    }

    @Test
    fun anonymousOrderIsPaidByACardTokenizedOnTheRegistrationPage() = runBlocking {
        val orders = service<OrderApi>()
        // Both terms are sent as accepted with the order; the order is placed anonymously,
        // identified only by the customer e-mail.
        val terms = listOf("PRIVACY", "CGV-PAYGO-FR").map { TermsAcceptanceModel(terms = it, accepted = true) }
        val order = ProductOrderPayAsYouModel(customer = CustomerModel(email = "guest@example.com"),
            products = listOf(ProductModel(productKey = "PAYG:FR*CPF*E0001*2")), terms = terms)
        val placed = orders.placePayAsYouGoOrder(order)
        assertEquals(201, placed.code())
        val registration = placed.body()!!.cardRegistration!!

        // The registration URL, access key and preregistration data returned by the order are
        // passed back unchanged to the card page.
        val tokenized = service<CardPaymentApi>().submitCardData(registration.cardRegistrationUrl, registration.accessKey, "123",
            "4242424242424242", "1239", registration.preregistrationData)
        // The body is also the failure message, so a failure shows the page's actual answer.
        assertTrue(tokenized.body()!!, tokenized.body()!!.startsWith("data="))

        val orderId = placed.body()!!.order!!.id!!
        val code = placed.body()!!.order!!.verificationCode
        // The order id and verification code come from the placed order, and the card registration
        // id from the same answer, so every step refers to the one order.
        val registered = orders.registerBankCard(orderId, "CARD", code, BankCardRegistrationInfoModel(id = registration.id, registrationData = tokenized.body()))
        assertEquals(PreAuthPaymentStatusModel.PAYMENT_PRE_AUTH_CREATED, registered.body()!!.paymentStatus)
        // The 3-D Secure redirect must point under the backend's own base URL.
        assertTrue(registered.body()!!.paymentRedirectUrl!!.startsWith(backend.baseUrl() + "3ds/"))
    }

    @Test
    fun billingDocumentsOfTheSignedInAccount() = runBlocking {
        signIn()
        val documents = service<BillingApi>().getBillingDocuments(USER_ID)
        // The amount is compared as text, so "13.05" must match exactly, including the trailing
        // digit.
        assertEquals(listOf("INV-2024-0042" to "13.05"), documents.body()!!.map { it.documentId to it.amount })
    }

    @Test
    fun platformConfigurationNamesTheVendorsAndTheirPaymentProviders() = runBlocking {
        val config = service<ReferenceApi>().getPlatformConfig("fr")
        assertEquals(listOf("vendor-fr", "vendor-gb"), config.body()!!.vendors!!.map { it.id })
    }

    @Test
    fun acceptingTheNewVersionOfTheTermsClearsThemFromThePendingList() = runBlocking {
        signIn()
        backend.publishTermsVersion("LEGAL")
        backend.publishTermsVersion("CGU")
        val client = service<Client>()
        // Both publishes happen before this fetch, so the pending list reflects the two new
        // versions at once.
        val pending = client.fetchPendingTerms("en", null, TermsScopeModel.ACCOUNT)
        // only required terms are pending: the new LEGAL notice is optional
        val cgu = pending.body()!!.single()
        assertEquals("CGU", cgu.terms)
        // The version accepted is the one the server reported as pending, so the next fetch should
        // return nothing for this scope.
        client.acceptTerms(TermsScopeModel.ACCOUNT, cgu.version)
        val after = client.fetchPendingTerms("en", null, TermsScopeModel.ACCOUNT)
        assertEquals(emptyList<TermsAcceptanceModel>(), after.body())
    }

    @Test
    fun placeSearchFindsAddressesNearestFirstAndByCountry() = runBlocking {
        // The proximity is "longitude,latitude"; the stub sorts matches by distance from that
        // point, so address.2002 lies closer to it than address.1002.
        val near = service<GeocodingApi>().searchAddress("rue de la republique", "-1.55,47.21")
        assertEquals(listOf("address.2002", "address.1002"), near.body()!!.features!!.map { it.id })
        val source = service<NetworkSource>()
        // Only the country filter narrows this search on the stub; the types list is sent but not
        // checked by it.
        assertEquals(listOf("address.2001"), source.fetch("Stalingrad", listOf("fr"), listOf("address")).body()!!.features!!.map { it.id })
        assertEquals("Boulevard Vivier Merle", source.getFeatures("address.1003").body()!!.features!!.single().searchText)
    }

    @Test
    fun qrCodeOfAChargePointResolvesToItsEvse() = runBlocking {
        // The stub keeps only the last path segment as the code and looks it up as a location,
        // station or EVSE.
        val raw = service<RawApi>().getRaw(backend.baseUrl() + "qr/c/FR*CPF*E0001*1")
        // the QR service answers 300 with the scanned infrastructure in the body, which the app reads as ScanResultModel
        assertEquals(300, raw.code())
        // Retrofit leaves body() null for a non-2xx code, so the JSON is read from errorBody();
        // unknown keys are ignored because the answer also carries a type field.
        val scan = Json { ignoreUnknownKeys = true }.decodeFromString<ScanResultModel>(raw.errorBody()!!.string())
        assertEquals("FR*CPF*E0001*1" to "FR*CPF*E0001*1", scan.emi3 to scan.id)
    }

    @Test
    fun registeredBadgeShowsOnTheContract() = runBlocking {
        signIn()
        // The badge serial is posted in lower case, while the check below expects it in upper case
        // on the contract.
        assertEquals(204, service<ConfigApi>().postBadge(PostBadgeModel("badge-0003", "ctr-0001")).code())
        val contracts = service<ContractApi>()
        val contract = contracts.getContract(USER_ID, "ctr-0001").body()!!
        assertTrue(contract.tokenDetails!!.any { it?.serial == "BADGE-0003" })
        // an active contract answers 204 (no content) to the status request
        assertEquals(204, contracts.requestStatus(USER_ID, "ctr-0001").code())
    }

    @Test
    fun offersDependOnTheAccountTypeAndCountry() = runBlocking {
        val api = service<AccountTypeApi>()
        // The null middle argument leaves that filter unset; the two calls differ only by country,
        // and GB offers one product fewer.
        val personalFr = api.getServiceProductsByAccountType("PERSONAL", null, "FR").body()!!.map { it.productKey }
        assertEquals(listOf("SUB-ESSENTIAL-MONTH", "SUB-ESSENTIAL-YEAR"), personalFr)
        val personalGb = api.getServiceProductsByAccountType("PERSONAL", null, "GB").body()!!.map { it.productKey }
        assertEquals(listOf("SUB-ESSENTIAL-MONTH"), personalGb)
    }
}
