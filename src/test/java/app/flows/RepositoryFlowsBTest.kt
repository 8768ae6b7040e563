/*
 * Drives the order, terms, payment-mean, voucher and transaction-history flows through
 * repositories that are built by reflection, and asserts on the one value each flow emits. The
 * builder takes Retrofit interfaces from the running Koin container and makes every other type
 * from its only constructor, so a mapper or repository that gains a second constructor breaks it.
 * Flows that write into a collector are wrapped in flow { } and read with single(), which fails if
 * they emit nothing or more than once. The order test depends on call order: the order is placed,
 * then read back, then stopped.
 */
package app.flows

import api.service.NetworkTest
import app.domain.PaymentMean
import app.domain.PlacedOrder
import app.domain.VoucherCheck
import app.payment.PaymentCallback
import com.draririo.ev.msp.api.models.TransactionStatusModel
import com.draririo.ev.msp.domain.models.OrderStatus
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.TransactionStatus
import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus
import com.draririo.ev.msp.domain.models.product.Product
import com.draririo.ev.msp.domain.models.product.ProductType
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.domain.models.terms.TermsScope
import com.draririo.ev.msp.domain.models.terms.TermsType
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import retrofit2.Response

/**
 * First-commit flows of app/flows (M–Z) run through their repositories against the stand-in backend, where the flow
 * code decides something: how a pay-as-you-go order is sent and read back, which terms are still pending, which payment
 * means and vouchers the answers carry, and how the transaction history is paged and filtered.
 * The backend keeps its state for the whole test JVM, so each test uses data no other test changes.
 */
class RepositoryFlowsBTest : NetworkTest() {

    /** Builds a repository as app/di4 does: Retrofit interfaces from Koin (the app's network module), every mapper from
     *  its one constructor, recursively (the mappers are plain classes made of other mappers). */
    private fun <T : Any> build(type: Class<T>): T = type.cast(
        if (type.isInterface) GlobalContext.get().get<Any>(type.kotlin)
        else type.constructors.single().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    )

    /**
     * Reified wrapper so a call site names only the type. Each call makes new non-interface
     * instances, while the interfaces underneath come from the shared Koin container.
     */
    private inline fun <reified T : Any> repository(): T = build(T::class.java)

    @Test
    fun aPayAsYouGoOrderIsPlacedWithTheSavedCardThenReadBackChargingAndStopped() = runBlocking {
        signIn()
        val orders = repository<OrderRepository>()
        // The vendor's sale terms travel with the order; the saved default card (recurring payment in place) pays.
        val saleTerms = TermsAcceptance("CGV-PAYGO-FR", "2", true, true, TermsType.CGUV, listOf(TermsScope.PAYGO),
            null, null, null, "vendor-fr", null, null)
        // Only the reference and the ProductType are set, and every other positional argument is
        // null, so a change to Product's parameter order would silently shift these values.
        val charge = Product(null, null, "PAYG:FR*CPF*E0002*1", null, ProductType.PAY_AS_YOU_GO, null, null, null, null, null,
            null, null, null, null, null, null, null)
        // With cardType and saveCard left null, no new card is described, so the charge has to
        // fall to the saved default card.
        val callback = PaymentCallback(customer = null, products = listOf(charge), termsAcceptances = listOf(saleTerms),
            orderReference = null, cardType = null, saveCard = null)

        // placeOrderFlow takes the collector as its first argument and emits into it. single()
        // returns the placed order and fails the test if zero or several orders were emitted.
        val placed = flow<PlacedOrder> { placeOrderFlow(this, orders, callback) }.single()
        assertEquals(PreAuthPaymentStatus.PAYMENT_PRE_AUTH_ACCEPTED, placed.order.paymentStatus)
        assertEquals(OrderStatus.PROCESSING, placed.order.status)
        assertTrue("a card registration is still offered, should a new card be typed instead", placed.cardRegistration != null)
        // The safe call lets a missing executionDetails and a missing redirect URL both pass as no
        // redirect.
        assertNull("no 3-D Secure step", placed.executionDetails?.paymentRedirectUrl)

        // Read back, the pre-authorised charge has started.
        val charging = orders.orderFetchFlow(placed.order.id).single()
        assertEquals(placed.order.id, charging.id)
        // The status moves from PROCESSING at placement to DELIVERY on read-back, which the test
        // takes as the charge having begun.
        assertEquals(OrderStatus.DELIVERY, charging.status)

        // Stopping it takes the order's verification code; the order is then complete.
        val stop = ValueLookupCall(orders, placed.order.id, placed.order.verificationCode)() as Response<*>
        // ValueLookupCall's invocation is untyped, hence the cast to Response<*>. Only the HTTP
        // success flag is checked, not the body.
        assertTrue(stop.isSuccessful)
        // A second fetch made after the stop must read COMPLETE, so placing, reading and stopping
        // have to stay in this order within one test.
        assertEquals(OrderStatus.COMPLETE, orders.orderFetchFlow(placed.order.id).single().status)
    }

    @Test
    fun acceptingAVendorsTermsMarksThemAccepted() = runBlocking {
        signIn()
        val terms = repository<TermsRepository>()
        // This read comes before accepting, so the expected false holds only while no other test
        // accepts vendor-gb's PAYGO terms.
        val shown = terms.termsAcceptanceFlow("vendor-gb", TermsScope.PAYGO, "en").single()
        assertEquals(listOf("CGV-PAYGO-GB" to false), shown.map { it.terms to it.accepted })

        // shown.single() throws unless exactly one terms entry came back. Its version is what the
        // acceptance call sends for USER_ID and the PAYGO scope.
        assertTrue((TermsAcceptanceFlow3(terms, USER_ID, TermsScope.PAYGO, shown.single().version)() as Response<*>).isSuccessful)

        // The terms of the scope now read as accepted, also in the vendor's public list.
        assertEquals(listOf("CGV-PAYGO-GB" to true), terms.termsAcceptanceFlow("vendor-gb", TermsScope.PAYGO, "en").single().map { it.terms to it.accepted })
        // TermsAcceptanceFlow2 is read through asFlow(), a second path to the same vendor's terms,
        // and it must agree with the first path after acceptance.
        val vendorTerms = TermsAcceptanceFlow2(TermsScope.PAYGO, terms, "vendor-gb").asFlow().single()
        assertEquals(listOf("CGV-PAYGO-GB" to true), vendorTerms.map { it.terms to it.accepted })
    }

    @Test
    fun paymentMeansAreListedAndVouchersAreCheckedForTheirProduct() = runBlocking {
        signIn()
        // repository() infers its type from PaymentMeansFlow's constructor parameter, so no type
        // argument is written. The flow is then invoked with the collector.
        val means = flow<List<PaymentMean>> { PaymentMeansFlow(repository(), USER_ID)(this) }.single()
        // single { } fails if pm-0001 is absent or listed twice.
        val card = means.single { it.id == "pm-0001" }
        assertEquals(PaymentMeanType.CARD, card.type)
        assertTrue(card.defaultMean)
        assertEquals(card.id, flow<PaymentMean> { PaymentMeanFlow("pm-0001", USER_ID, repository()) }.single().id)

        val orders = repository<OrderRepository>()
        // Each check starts from a new VoucherCheck whose isCodeValid is false, so a true result
        // can only come from the flow's answer.
        suspend fun check(product: String, code: String) =
            flow<VoucherCheck> { VoucherCheckFlow(orders, VoucherCheck(product, code, false))(this) }.single()
        // A code for every product, a code limited to one product (case does not matter), and an unknown code.
        assertTrue(check("PAYG", "WELCOME10").isCodeValid)
        // Lower-case year50 passes for SUB-ESSENTIAL-YEAR while upper-case YEAR50 fails for PAYG.
        // The product limit, not the case, decides the outcome.
        assertTrue(check("SUB-ESSENTIAL-YEAR", "year50").isCodeValid)
        assertFalse(check("PAYG", "YEAR50").isCodeValid)
        val unknown = check("PAYG", "NOPE")
        assertFalse(unknown.isCodeValid)
        // An invalid check still echoes back the product and the code it was asked about.
        assertEquals("PAYG" to "NOPE", unknown.productKey to unknown.voucherId)
    }

    @Test
    fun transactionsArePagedNewestFirstAndFilteredByTheJoinedStatuses() = runBlocking {
        signIn()
        val account = repository<AccountRepository>()
        // body()!! fails the test with a NullPointerException if a page comes back with no body.
        // Filters are typed List<Any>?, so TransactionStatus values pass straight through.
        suspend fun page(page: Int, size: Int, filters: List<Any>?) = PaymentFlow(account, USER_ID, page, size, filters)().body()!!

        val all = page(0, 50, null)
        assertTrue(all.size >= 2)
        // Start dates are compared as strings, so this newest-first check holds only while
        // toString() gives text that sorts in time order.
        assertEquals(all.map { it.startingDate.toString() }.sortedDescending(), all.map { it.startingDate.toString() })
        // Page 0 and page 1 of size 1 together must equal the first two entries of the 50-item
        // page. So pages are numbered from 0 and do not overlap.
        assertEquals(all.take(2).map { it.id }, (page(0, 1, null) + page(1, 1, null)).map { it.id })

        val finished = page(0, 50, listOf(TransactionStatus.FINISHED))
        assertTrue(finished.map { it.id }.containsAll(listOf("tx-0001", "tx-0002")))
        // The filter is sent as the domain TransactionStatus, but the answer is checked against
        // the API-model TransactionStatusModel.
        assertTrue(finished.all { it.status == TransactionStatusModel.FINISHED })
        // Several statuses go as one comma-joined value, and each of them is kept.
        val twoStatuses = page(0, 50, listOf(TransactionStatus.FINISHED, TransactionStatus.CANCELLED))
        // The expected list comes from filtering the unfiltered answer, so the filtered answer
        // must also keep the newest-first order.
        assertEquals(all.filter { it.status == TransactionStatusModel.FINISHED || it.status == TransactionStatusModel.CANCELLED }.map { it.id },
            twoStatuses.map { it.id })
    }
}
