/*
 * Exercises the mapper classes directly, built by hand from their constructors, and checks how API
 * models become domain models. Enum names carry across with UNKNOWN fallbacks, amounts are scaled
 * by 100 and consumption by 1000, and UTC date strings are reformatted for display. An order's
 * validation status is derived from its status and its newest asset. The mapper instances are
 * shared fields, and one DateFormatter serves several of them. Each test builds its input with
 * named arguments and checks only the fields whose values a mapper decides.
 */
package app.mapper

import address.prediction.PredictionMapperKt
import app.domain.OrderValidationStatus
import app.json.DateFormatter
import app.mapper.fiserv.FiservPaymentDetailsMapper
import app.mapper.preauth.PreAuthStatusMapper
import app.model.mapper.ResponseMapper
import app.model.mapper.ResponseParser
import app.model.mapper.TermsAcceptanceMapper
import app.models.ContractStatus
import com.draririo.ev.msp.api.models.ContextFeatureModel
import com.draririo.ev.msp.api.models.FeaturesComponentsModel
import com.draririo.ev.msp.api.models.FeaturesModel
import com.draririo.ev.msp.api.models.OrderModel
import com.draririo.ev.msp.api.models.OrderStatusModel
import com.draririo.ev.msp.api.models.OrderValidationAssetsModel
import com.draririo.ev.msp.api.models.OrderValidationAssetsStatusModel
import com.draririo.ev.msp.api.models.OrderValidationStatusModel
import com.draririo.ev.msp.api.models.SaleChannelModel
import com.draririo.ev.msp.api.models.TransactionHistoryModel
import com.draririo.ev.msp.api.models.TransactionStatusModel
import com.draririo.ev.msp.api.models.account.AccountTypeModel
import com.draririo.ev.msp.api.models.account.UserContractModel
import com.draririo.ev.msp.api.models.account.UserContractStatusModel
import com.draririo.ev.msp.api.models.preauth.PreAuthPaymentStatusModel
import com.draririo.ev.msp.api.models.product.CurrencyModel
import com.draririo.ev.msp.api.models.product.PriceModel
import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel
import com.draririo.ev.msp.api.models.terms.TermsScopeModel
import com.draririo.ev.msp.domain.models.OrderStatus
import com.draririo.ev.msp.domain.models.SaleChannel
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.Address
import com.draririo.ev.msp.domain.models.product.Currency
import com.draririo.ev.msp.domain.models.terms.TermsScope
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the mappers decide: status and enum mapping, unit scaling, dates, and nulls that change the result. */
class MapperRulesTest {

    /**
     * One DateFormatter instance is shared by the terms, contract, charge, history and order
     * mappers below.
     */
    private val dates = DateFormatter()
    private val terms = TermsAcceptanceMapper(ResponseMapper(), ResponseParser(), dates)
    /**
     * The contract mapper takes the terms mapper, so this field must stay after terms, because
     * property initialisers run from top to bottom.
     */
    private val contracts = UserContractMapper(terms, UserContractStatusModelMapper(), StatePublisher(), Collector(), dates)
    /**
     * The same prices instance is handed to the history mapper, so both map currency through one
     * CurrencyMapper.
     */
    private val prices = PriceModelMapper(CurrencyMapper())
    private val charges = ChargeTransactionMapper(dates, TransactionStatusMapper(), SaleChannelModelMapper())
    private val history = TransactionHistoryMapper(TransactionStatusMapper(), TypeModelMapper(), prices, dates, StatePublisher())
    /**
     * OrderMapper takes its collaborators positionally, so their order must match its constructor.
     */
    private val orders = OrderMapper(
        CustomerModelMapper(AddressMapper()), OrderItemMapper(OrderItemStatusMapper(), SyncTaskRunner()),
        PreAuthStatusMapper(), DeliveryStatusMapper(), FiservPaymentDetailsMapper(), OrderStatusMapper(), dates,
        PagingMediator(OrderValidationAssetsStatusModelMapper(), dates),
    )

    @Test
    fun `statuses keep their names and anything missing or unlisted becomes UNKNOWN`() {
        // Iterating entries means that a status added to the model enum without a same-named
        // domain value fails here.
        TransactionStatusModel.entries.forEach { assertEquals(it.name, TransactionStatusMapper.toDomainStatus(it).name) }
        OrderStatusModel.entries.forEach { assertEquals(it.name, OrderStatusMapper.toDomain(it).name) }
        // A null order status maps to UNKNOWN instead of throwing.
        assertEquals(OrderStatus.UNKNOWN, OrderStatusMapper.toDomain(null))
        PreAuthPaymentStatusModel.entries.forEach { assertEquals(it.name, PreAuthStatusMapper.toPaymentStatus(it).name) }
        UserContractStatusModel.entries.forEach {
            assertEquals(it.name, contracts.toUserContract(UserContractModel(id = "c1", status = it)).status.name)
        }
        // A contract with no status at all maps to UNKNOWN.
        assertEquals(ContractStatus.UNKNOWN, contracts.toUserContract(UserContractModel(id = "c1")).status)
        // A sale channel the table does not list and a missing one both become UNKNOWN.
        assertEquals(SaleChannel.REMOTE, charges.mapChargeTransaction(TransactionHistoryModel(id = "t", saleChannel = SaleChannelModel.REMOTE)).saleChannel)
        // The model's own UNKNOWN channel comes out the same as an absent one.
        assertEquals(SaleChannel.UNKNOWN, charges.mapChargeTransaction(TransactionHistoryModel(id = "t", saleChannel = SaleChannelModel.UNKNOWN)).saleChannel)
        assertEquals(SaleChannel.UNKNOWN, charges.mapChargeTransaction(TransactionHistoryModel(id = "t")).saleChannel)
        // Only a missing id aborts a mapping.
        assertThrows(NullPointerException::class.java) { charges.mapChargeTransaction(TransactionHistoryModel()) }
        assertThrows(NullPointerException::class.java) { contracts.toUserContract(UserContractModel()) }
    }

    @Test
    fun `currencies and account types map both ways with fallbacks for values the other side lacks`() {
        assertEquals(Currency.GBP, CurrencyMapper.toCurrencyType(CurrencyModel.GBP))
        assertEquals(Currency.UNKNOWN, CurrencyMapper.toCurrencyType(null))
        assertEquals(CurrencyModel.SGD, CurrencyMapper.toCurrencyModel(Currency.SGD))
        // Currency.UNKNOWN has no model value, so the reverse mapping gives null rather than a
        // default.
        assertNull(CurrencyMapper.toCurrencyModel(Currency.UNKNOWN))

        assertEquals(AccountType.LICENSEDDRIVER, AccountTypeMapper2.toAccountType(AccountTypeModel.LICENSEDDRIVER))
        assertEquals(AccountType.UNKNOWN, AccountTypeMapper2.toAccountType(null))
        assertEquals(AccountTypeModel.BUSINESS, AccountTypeMapper2.toAccountTypeModel(AccountType.BUSINESS))
        // STUDENT has no AccountTypeModel counterpart and maps to null.
        assertNull(AccountTypeMapper2.toAccountTypeModel(AccountType.STUDENT))
    }

    @Test
    fun `amounts in cents and consumption in Wh are scaled, a missing amount is 0 with no scaled value`() {
        // 1250.0 cents keeps its unscaled amount, while transformedAmount is divided by 100,
        // giving 12.5 as a Float.
        val price = prices.map(PriceModel(1250.0, CurrencyModel.EUR))
        assertEquals(1250.0, price.amount, 0.0)
        assertEquals(12.5f, price.transformedAmount)
        assertEquals(Currency.EUR, price.currency)
        // An empty PriceModel gives amount 0.0 but a null transformedAmount, so a missing price
        // and a zero price differ in that field.
        val empty = prices.map(PriceModel())
        assertEquals(0.0, empty.amount, 0.0)
        assertNull(empty.transformedAmount)
        assertEquals(Currency.UNKNOWN, empty.currency)

        val charge = charges.mapChargeTransaction(
            TransactionHistoryModel(id = "t", consumption = 12500.0, price = PriceModel(1999.0, CurrencyModel.GBP)),
        )
        // 12500 Wh divided by 1000 gives 12.5, and 1999 cents divided by 100 gives 19.99 as
        // taxedPrice. The currency becomes its code string.
        assertEquals(12.5f, charge.transformedConsumption)
        assertEquals(19.99f, charge.taxedPrice)
        assertEquals("GBP", charge.currency)
        // The history mapper scales consumption in the same way as the charge mapper.
        assertEquals(12.5f, history.toDomain(TransactionHistoryModel(id = "t", consumption = 12500.0)).transformedConsumption)
    }

    @Test
    fun `dates are read as UTC and written for display, in the location's zone when one is given`() {
        // The raw string is kept unchanged in date, while formattedDate shows only day, month and
        // year.
        val acceptance = terms.toDomain(TermsAcceptanceModel(date = "2023-05-04T10:20:30.12Z"))
        assertEquals("04/05/2023", acceptance.formattedDate)
        assertEquals("2023-05-04T10:20:30.12Z", acceptance.date)

        val charge = charges.mapChargeTransaction(
            TransactionHistoryModel(id = "t", startingDate = "2020-01-31T10:15:30.12Z", locationTimeZone = "Europe/Paris"),
        )
        // 10:15 UTC is shown as 11:15 in Europe/Paris, one hour ahead of UTC at that time of year.
        assertEquals("31/01/2020 - 11:15", charge.transformedStartDate)

        val transaction = history.toDomain(TransactionHistoryModel(id = "t", startingDate = "2020-01-31T10:15:30.12Z"))
        // The fraction .12 is read as 12 milliseconds, not 120, as the expected instant .012
        // shows. With no zone given, the display time stays at the UTC 10:15.
        assertEquals(Instant.parse("2020-01-31T10:15:30.012Z").toEpochMilli(), transaction.startingDate!!.time)
        assertEquals("31/01/2020 - 10:15", transaction.startingDateConverted)

        val contract = contracts.toUserContract(UserContractModel(id = "c1", creationDate = "2023-01-05T10:20:30.45Z"))
        assertEquals("05/01/2023", contract.creationFormattedDate)
        // validTo is null when the model gives no end date.
        assertNull(contract.validTo)

        // A date-only creation date in yyyy-MM-dd form is rewritten as dd/MM/yyyy.
        assertEquals("04/03/2021", orders.mapOrder(OrderModel(id = "o", creationDate = "2021-03-04")).creationDate)
        // Unparseable input gives null rather than an exception.
        assertNull(DateFormatter.format("not a date", "yyyy-MM-dd", "dd/MM/yyyy", null))
    }

    @Test
    fun `an order's validation status is decided by its status and its latest asset`() {
        // The asset id is built from the upload date, so each asset in a test is distinct.
        fun asset(uploaded: String?, status: OrderValidationAssetsStatusModel?) =
            OrderValidationAssetsModel(id = "a$uploaded", status = status, uploadDate = uploaded)

        val processing = orders.mapOrder(
            OrderModel(
                id = "o",
                validationStatus = OrderValidationStatusModel.PROCESSING,
                validationAssets = listOf(
                    asset("2021-02-01", OrderValidationAssetsStatusModel.UNREADABLE),
                    asset("2021-01-01", OrderValidationAssetsStatusModel.WAITING_VALIDATION),
                    null,
                ),
            ),
        )
        // PROCESSING takes the status of the newest upload, so the newer UNREADABLE asset decides
        // over the older WAITING_VALIDATION one.
        assertEquals(OrderValidationStatus.UNREADABLE, processing.validationStatus)
        // Null entries are dropped from the mapped assets; each keeps its own status.
        assertEquals(listOf(OrderValidationStatus.UNREADABLE, OrderValidationStatus.WAITING_VALIDATION), processing.validationAssets.map { (it as app.domain.OrderValidationAssets).status })
        // A missing verification code becomes the empty string, not null.
        assertEquals("", processing.verificationCode)

        // WAITING maps to AWAITING and VALIDATED to VALIDATED. PROCESSING with no assets has
        // nothing to read, so it gives UNKNOWN.
        assertEquals(OrderValidationStatus.AWAITING, orders.mapOrder(OrderModel(id = "o", validationStatus = OrderValidationStatusModel.WAITING)).validationStatus)
        assertEquals(OrderValidationStatus.VALIDATED, orders.mapOrder(OrderModel(id = "o", validationStatus = OrderValidationStatusModel.VALIDATED)).validationStatus)
        assertEquals(
            OrderValidationStatus.UNKNOWN,
            orders.mapOrder(OrderModel(id = "o", validationStatus = OrderValidationStatusModel.PROCESSING)).validationStatus,
        )
    }

    @Test
    fun `absent values that change the result`() {
        // Terms: required defaults to true, accepted to false, null scopes are dropped.
        val acceptance = terms.toDomain(TermsAcceptanceModel(scope = listOf(TermsScopeModel.ACCOUNT, null, TermsScopeModel.PAYGO)))
        assertTrue(acceptance.required)
        assertEquals(false, acceptance.accepted)
        assertEquals(listOf(TermsScope.ACCOUNT, TermsScope.PAYGO), acceptance.scope)
        // With no scope list at all, scope stays null rather than becoming empty.
        assertNull(terms.toDomain(TermsAcceptanceModel()).scope)

        // Addresses: the country goes upper-case, no country code is sent.
        val address = AddressMapper.toModel(Address("1 rue A", null, null, "75001", "Paris", "fr"))
        assertEquals("FR", address.country)
        assertNull(address.countryCode)

        // Search predictions: context parts join into the subtitle, the region code keeps its
        // part before "-", and an incomplete last bounding-box pair gives no point.
        val places = PredictionMapperKt.toSearchPlaces(
            FeaturesComponentsModel(
                listOf(
                    FeaturesModel(
                        id = "p1", searchText = "Rue A", streetNumber = "1", centerList = listOf(2.35, 48.85),
                        bbox = listOf(1.0, 2.0, 3.0),
                        contextFeatureList = listOf(
                            ContextFeatureModel(idContext = "postcode.1", addressIdentity = "75001"),
                            ContextFeatureModel(idContext = "place.2", addressIdentity = "Paris"),
                            ContextFeatureModel(idContext = "country.3", addressIdentity = "France", shortCode = "fr"),
                            ContextFeatureModel(idContext = "region.4", shortCode = "FR-IDF"),
                        ),
                    ),
                ),
            ),
        )
        // predictions is nullable, and the !! and single() require exactly one prediction for the
        // one feature.
        val prediction = places.predictions!!.single() as com.draririo.ev.msp.domain.models.Predictions
        // mainText puts the street number before the street text, joined by a space.
        assertEquals("1 Rue A", prediction.mainText)
        // Only parts with an addressIdentity are joined, in list order with a comma and a space.
        // The region part has none and does not appear.
        assertEquals("75001, Paris, France", prediction.secondaryText)
        // centerList holds longitude then latitude, so lat is its second value, 48.85.
        assertEquals(48.85, prediction.lat!!, 0.0)
        // Three bbox numbers yield one point from the pair 1.0 and 2.0, and the trailing 3.0 has
        // no partner.
        assertEquals(1, prediction.bbox.size)
        assertEquals("FR", prediction.contextFeatureList.countryCode)
        // With no features, predictions is null rather than an empty list.
        assertNull(PredictionMapperKt.toSearchPlaces(FeaturesComponentsModel()).predictions)
    }
}
