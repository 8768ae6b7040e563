/*
 * Builds the app's injected objects for Koin, with one class serving as thirty definition lambdas
 * that differ only by the integer index fixed at construction. When Koin runs a definition, invoke
 * switches on that index. It either constructs an object with no collaborators, or first pulls the
 * collaborators out of the passed scope by type and hands them to a constructor. The companion
 * keeps one prebuilt instance per index from 0 to 29. Several branches depend on types built by
 * other branches: resolving a DocumentsRepository first resolves a MessageRepository, which in
 * turn asks the scope for a MessageModelMapper and a BillingApi.
 */
package app.di4

import app.di.get

import api.service.BillingApi
import api.service.ChargingApi
import api.service.ConfigApi
import api.service.RawApi
import tc.UserProfileApi
import org.koin.core.parameter.ParametersHolder
import app.flows.ChargingStationRepository
import app.flows.ConfigRepository
import app.flows.MessageRepository
import app.flows.UserProfileRepository
import app.json.DateFormatter
import app.json.ScanResultHandler
import org.koin.core.scope.Scope
import app.mapper.BlankHolder as CacheKey
import app.mapper.ChargeTransactionMapper
import app.mapper.ChargingStationModelMapper
import app.mapper.ConfigModelMapper
import app.mapper.DeliveryStatusMapper
import app.mapper.ErrorMapper
import app.mapper.EvseMapper
import app.mapper.EvseStatusTypeModelMapper
import app.mapper.FileStore
import app.mapper.LegacySettingsParser
import app.mapper.LocationMapper2
import app.mapper.NetworkState
import app.mapper.OrderItemStatusMapper
import app.mapper.OrderMapper
import app.mapper.OrderStatusMapper
import app.mapper.PlacedOrderMapper
import app.mapper.TypeModelMapper
import app.mapper.OrderValidationAssetsStatusModelMapper
import app.mapper.PriceModelMapper
import app.mapper.ReducerRegistry
import app.mapper.SearchingResultModelMapper as ReservedHolderD
import app.mapper.ScanRedirectionObjectMapper as ReservedMapper
import app.mapper.SaleChannelModelMapper
import app.mapper.StatePublisher
import app.mapper.SyncTaskRunner
import app.mapper.TransactionHistoryMapper
import app.mapper.TransactionMapper
import app.mapper.TransactionMapper2
import app.mapper.TransactionStatusMapper
import app.mapper.TransactionStatusModelStringMapper
import mapping.BankCardRegistrationInfoMapper
import message.MessageModelMapper
import app.mapper.StubHolder as MessageTypeMapper
import profile.mapper.ChapterModelMapper
import profile.mapper.EffectFactory
import profile.mapper.NameModelMapper
import profile.mapper.ReducerFactory
import app.sync.ChargingRepository
import app.sync.DocumentsRepository
import app.sync.RemoteDataSourceHolder
import kotlin.jvm.internal.Lambda

/**
 * Koin definition lambdas; [index] selects which dependency is built from the scope.
 * Indices 14 to 17, 21, 28 and 29 back `single` definitions, the others `factory` ones.
 */
class DefinitionFactory(@JvmField val index: Int) :
    Lambda<Any?>(2),
    Function2<Scope, ParametersHolder, Any?> {

    /**
     * Constructs a new object on every call and caches nothing, so any reuse depends on how the
     * definition is registered. No branch reads the parameters holder, so all arguments come from
     * the scope. Each scope.get call resolves by the requested type, and Kotlin evaluates the
     * arguments left to right in the order written.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (index) {
            0 -> OrderValidationAssetsStatusModelMapper()
            1 -> OrderItemStatusMapper()
            2 -> SyncTaskRunner()
            3 -> DeliveryStatusMapper()
            4 -> ReducerRegistry()
            5 -> StatePublisher()
            // The three mappers are resolved by type and passed in the order the constructor
            // declares them: order, bank-card registration info, then error.
            6 -> PlacedOrderMapper(
                scope.get<OrderMapper>(),
                scope.get<BankCardRegistrationInfoMapper>(),
                scope.get<ErrorMapper>()
            )
            7 -> FileStore()
            8 -> {
                // The formatter is resolved first but passed second.
                val dateFormatter = scope.get<DateFormatter>()
                TransactionMapper(scope.get<TransactionStatusMapper>(), dateFormatter)
            }
            9 -> ChargeTransactionMapper(
                scope.get<DateFormatter>(),
                scope.get<TransactionStatusMapper>(),
                scope.get<SaleChannelModelMapper>()
            )
            10 -> EvseStatusTypeModelMapper()
            11 -> TransactionStatusMapper()
            12 -> OrderStatusMapper()
            13 -> LegacySettingsParser(0)
            // The five collaborators are resolved by type. The repository built here is the type
            // that index 15 asks the scope for.
            14 -> UserProfileRepository(
                scope.get<UserProfileApi>(),
                scope.get<NameModelMapper>(),
                scope.get<ChapterModelMapper>(),
                scope.get<EffectFactory>(),
                scope.get<ReducerFactory>()
            )
            // Needs a UserProfileRepository resolvable in the scope, such as the one index 14
            // constructs.
            15 -> ChargingRepository(scope.get<UserProfileRepository>())
            16 -> ConfigRepository(scope.get<ConfigApi>(), scope.get<ConfigModelMapper>())
            // Needs a ConfigRepository resolvable in the scope, such as the one index 16
            // constructs.
            17 -> RemoteDataSourceHolder(scope.get<ConfigRepository>())
            18 -> NetworkState()
            // Has the widest dependency set among the mappers. It asks the scope for the types
            // that indices 11, 20, 22 and 5 construct, so each of those must be resolvable.
            19 -> TransactionHistoryMapper(
                scope.get<TransactionStatusMapper>(),
                scope.get<TypeModelMapper>(),
                scope.get<PriceModelMapper>(),
                scope.get<DateFormatter>(),
                scope.get<StatePublisher>()
            )
            20 -> TypeModelMapper()
            // Takes eight collaborators. ReservedHolderD and ReservedMapper are import aliases, so
            // the scope is queried for the classes they name.
            21 -> ChargingStationRepository(
                scope.get<ChargingApi>(),
                scope.get<RawApi>(),
                scope.get<LocationMapper2>(),
                scope.get<EvseMapper>(),
                scope.get<ReservedHolderD>(),
                scope.get<ChargingStationModelMapper>(),
                scope.get<ScanResultHandler>(),
                scope.get<ReservedMapper>()
            )
            // Indices 8, 9, 19 and 24 ask the scope for this type.
            22 -> DateFormatter()
            23 -> TransactionStatusModelStringMapper()
            24 -> TransactionMapper2(scope.get<TransactionStatusMapper>(), scope.get<DateFormatter>())
            25 -> MessageModelMapper()
            // CacheKey and MessageTypeMapper are import aliases, so these two branches construct
            // the aliased classes.
            26 -> CacheKey()
            27 -> MessageTypeMapper()
            // Index 29, and any index outside 0 to 28, falls through to the else branch below,
            // which wraps a MessageRepository such as the one built here.
            28 -> MessageRepository(scope.get<MessageModelMapper>(), scope.get<BillingApi>())
            else -> DocumentsRepository(scope.get<MessageRepository>())
        }
    }

    /**
     * Each field is created once when the companion initializes. To learn what a field builds,
     * look up its index in invoke rather than trusting its name.
     */
    companion object {
        @JvmField val placeholder2Definition = DefinitionFactory(0)
        @JvmField val orderItemStatusMapperDefinition = DefinitionFactory(1)
        @JvmField val syncTaskRunnerDefinition = DefinitionFactory(2)
        @JvmField val deliveryStatusMapperDefinition = DefinitionFactory(3)
        @JvmField val reducerRegistryDefinition = DefinitionFactory(4)
        @JvmField val statePublisherDefinition = DefinitionFactory(5)
        @JvmField val placedOrderMapperDefinition = DefinitionFactory(6)
        @JvmField val fileStoreDefinition = DefinitionFactory(7)
        @JvmField val transactionMapperDefinition = DefinitionFactory(8)
        @JvmField val chargeTransactionMapperDefinition = DefinitionFactory(9)
        @JvmField val evseStatusTypeModelMapperDefinition = DefinitionFactory(10)
        @JvmField val transactionStatusMapperDefinition = DefinitionFactory(11)
        @JvmField val orderStatusMapperDefinition = DefinitionFactory(12)
        @JvmField val legacySettingsParserDefinition = DefinitionFactory(13)
        @JvmField val userProfileDefinition = DefinitionFactory(14)
        @JvmField val chargingRepositoryDefinition = DefinitionFactory(15)
        @JvmField val configRepositoryDefinition = DefinitionFactory(16)
        @JvmField val remoteDataSourceHolderDefinition = DefinitionFactory(17)
        @JvmField val networkStateDefinition = DefinitionFactory(18)
        @JvmField val transactionHistoryMapperDefinition = DefinitionFactory(19)
        @JvmField val placeholder1Definition = DefinitionFactory(20)
        @JvmField val chargingStationRepositoryDefinition = DefinitionFactory(21)
        @JvmField val dateFormatterDefinition = DefinitionFactory(22)
        @JvmField val transactionStatusModelStringMapperDefinition = DefinitionFactory(23)
        @JvmField val transactionMapper2Definition = DefinitionFactory(24)
        @JvmField val messageModelMapperDefinition = DefinitionFactory(25)
        @JvmField val cacheKeyDefinition = DefinitionFactory(26)
        @JvmField val messageTypeMapperDefinition = DefinitionFactory(27)
        @JvmField val messageRepositoryDefinition = DefinitionFactory(28)
        @JvmField val documentsRepositoryDefinition = DefinitionFactory(29)
    }
}
