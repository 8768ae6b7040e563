/*
 * Loads locations, user contracts, yes/no answers and an error answer through repositories built
 * by reflection from Koin and single constructors. The location test runs without signing in, and
 * the email lookup runs before signIn. The contract, bookmark and later calls come after signIn.
 * Every result is taken with single(), so a flow that emits nothing or more than once fails. The
 * last test shows that a failed HTTP answer comes out as a CustomHttpError thrown during
 * collection, not as an emitted value.
 */
package app.flows

import api.service.NetworkTest
import app.domain.DataSource
import com.draririo.ev.msp.api.CustomHttpError
import com.draririo.ev.msp.api.models.errorserver.ErrorServerCodeModel
import com.draririo.ev.msp.domain.models.Location
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * First-commit flows of app/flows run through their repositories against the stand-in backend, where the flow code
 * decides something: which section a location came from, which contracts are kept and how they read, what a yes/no
 * answer means, and how an error answer reaches the caller.
 */
class RepositoryFlowsTest : NetworkTest() {

    /** Builds a repository as app/di4 does: Retrofit interfaces from Koin (the app's network module), every mapper from
     *  its one constructor, recursively (the mappers are plain classes made of other mappers). */
    private fun <T : Any> build(type: Class<T>): T = type.cast(
        if (type.isInterface) GlobalContext.get().get<Any>(type.kotlin)
        else type.constructors.single().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    )

    private inline fun <reified T : Any> repository(): T = build(T::class.java)

    /**
     * The collector goes in first, then the language, the roaming flag, a false flag this file
     * never varies, and the requested ids. With an empty id list, the own locations come back.
     */
    private fun locations(acceptExternal: Boolean, ids: List<String>) = runBlocking {
        flow<ArrayList<Location>> { LocationsLoad(this, repository(), "en", acceptExternal, false, ids) }.single()
    }

    @Test
    fun locationsLoadListsOwnLocationsFirstAndTagsEachWithItsSection() {
        val own = locations(false, emptyList())
        // The exact order of the three ids is asserted, not just the set.
        assertEquals(listOf("loc-lyon-bellecour", "loc-nantes-gare", "loc-nantes-ile"), own.map { it.id })
        assertTrue(own.all { it.locationType == DataSource.INTERNAL })

        // Asked in the other order, the own location still comes first; without the roaming flag the other is dropped.
        val withRoaming = locations(true, listOf("loc-lyon-partdieu", "loc-nantes-gare"))
        // Asked for partdieu and then gare, the result is gare and then partdieu: the INTERNAL
        // entry comes before the EXTERNAL one.
        assertEquals(listOf("loc-nantes-gare", "loc-lyon-partdieu"), withRoaming.map { it.id })
        assertEquals(listOf(DataSource.INTERNAL, DataSource.EXTERNAL), withRoaming.map { it.locationType })
        assertEquals(listOf("loc-nantes-gare"), locations(false, listOf("loc-lyon-partdieu", "loc-nantes-gare")).map { it.id })
        // The copy changes the section only: every other field comes from the mapped location.
        val gare = own.single { it.id == "loc-nantes-gare" }
        assertEquals(gare.name, withRoaming.first().name)
        // A delta of 0.0 requires the latitude to be identical, which holds because the field is
        // copied as is.
        assertEquals(gare.latitude, withRoaming.first().latitude, 0.0)
    }

    @Test
    fun userContractsAreLoadedAndReadWithTheirStatusAndDates() = runBlocking {
        signIn()
        // Any aggregator string is accepted here and still yields the one contract.
        val list = repository<ContractRepository>().fetchUserContracts(USER_ID, "any-aggregator").single()
        assertEquals(listOf("ctr-0001"), list.map { it.id })
        val contract = list.single()
        // The status is compared through toString(), which checks the enum name without importing
        // the domain enum.
        assertEquals("ACTIVE", contract.status.toString())
        // The creation date is rendered in dd/MM/yyyy form.
        assertEquals("01/09/2024", contract.creationFormattedDate)
        assertEquals(listOf("FR-CPF-C0001"), contract.idTokens)
    }

    @Test
    fun yesNoAnswersAreDecidedByTheStatusAlone() = runBlocking {
        val repository = repository<AccountRepository>()
        // This lookup runs before signIn in this test, so it works without a session.
        assertTrue(repository.emailExistsFlow(LOGIN).single())
        assertFalse(repository.emailExistsFlow("nobody@example.com").single())

        signIn()
        // A favourite is saved when the backend answers 204 (one already saved: the backend's state is shared by the
        // test classes); an unknown location (404) gives false, no error.
        assertTrue(flow<Boolean> { BookmarkFlow(this, "loc-lyon-bellecour", USER_ID, repository) }.single())
        assertFalse(flow<Boolean> { BookmarkFlow(this, "loc-nowhere", USER_ID, repository) }.single())
    }

    @Test
    fun anErrorAnswerReachesTheCallerAsCustomHttpErrorWithTheServerCode() = runBlocking {
        // Construction sits outside the try, so it must not throw. Only invoking and collecting
        // may raise the error.
        val station = ChargingStationFlow(repository(), "FR*XXX*E0000")
        try {
            station().single()
            // fail throws an AssertionError, which the CustomHttpError catch does not swallow, so
            // a station that is found still fails the test.
            fail("an unknown station must fail")
        } catch (e: CustomHttpError) {
            assertEquals(404, e.statusCode)
            // errorModel is nullable, and the safe call turns a missing error body into a null
            // mismatch rather than a NullPointerException.
            assertEquals(ErrorServerCodeModel.EVSE_OR_CS_EMI3_NOT_FOUND, e.errorModel?.code)
        }
    }
}
