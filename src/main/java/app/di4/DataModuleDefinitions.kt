/*
 * Builds data-side objects for index-keyed Koin definitions on the same pattern as the core set: a
 * fixed index on each shared companion instance chooses one constructor in invoke, and its
 * dependencies are looked up from the scope at call time. The order-mapping chain runs through
 * here: PagingMediator (11) and OrderItemMapper (10) feed OrderMapper (9). EvseMapper (1) feeds
 * the ChargingStationModelMapper built in the else branch. Several lookups reach types constructed
 * by CoreModuleDefinitions, such as ProductModelMapper and UserContractMapper.
 */
package app.di4

import app.di.get

import api.service.ContractApi
import org.koin.core.parameter.ParametersHolder
import app.flows.ContractRepository
import app.json.DateFormatter
import org.koin.core.scope.Scope
import app.mapper.ChargingStationModelMapper
import app.mapper.CustomerModelMapper
import app.mapper.DeliveryStatusMapper
import app.mapper.ConnectorCodeModelMapper as ConnectorCodeMapper
import app.mapper.EvseMapper
import app.mapper.EvseStatusTypeModelMapper
import app.mapper.OrderItemMapper
import app.mapper.OrderItemStatusMapper
import app.mapper.OrderMapper
import app.mapper.OrderStatusMapper
import app.mapper.PagingMediator
import app.mapper.ParkingRestrictionTypeModelMapper
import app.mapper.OrderValidationAssetsStatusModelMapper
import app.mapper.ProductModelMapper
import app.mapper.SyncTaskRunner
import app.mapper.UserContractMapper
import app.sync.UserInfoHolder
import profile.mapper.ChapterModelMapper
import profile.mapper.EffectFactory
import profile.mapper.NameModelMapper
import profile.mapper.ReducerFactory
import app.mapper.preauth.PreAuthStatusMapper as EventEmitter
import payment.FiservSecureInfosRequestModelMapper
import app.mapper.fiserv.FiservPaymentDetailsMapper as SourceRepository
import kotlin.jvm.internal.Lambda
import app.repository.UserInformationRepository

/**
 * Thirteen instances use indexes 0 to 12, and index 12, like any value without its own branch,
 * reaches the else branch.
 */
class DataModuleDefinitions(val index: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    companion object {
        val storageSingle     = DataModuleDefinitions(0)
        val pagingFactory     = DataModuleDefinitions(1)
        val pagingSingle      = DataModuleDefinitions(2)
        val stateFactory      = DataModuleDefinitions(3)
        val eventFactory      = DataModuleDefinitions(4)
        val effectFactory     = DataModuleDefinitions(5)
        val reducerFactory    = DataModuleDefinitions(6)
        val sourceFactory     = DataModuleDefinitions(7)
        val sourceSingle      = DataModuleDefinitions(8)
        val syncManagerFactory= DataModuleDefinitions(9)
        val pipelineFactory   = DataModuleDefinitions(10)
        val mapperFactory     = DataModuleDefinitions(11)
        /**
         * Index 12 has no explicit case and therefore yields a ChargingStationModelMapper.
         */
        val defaultRouterFactory = DataModuleDefinitions(12)
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when(this.index) {
            // ContractRepository is the type constructed at index 2 of this class.
            0 -> UserInfoHolder(scope.get<ContractRepository>(), scope.get<UserInformationRepository>())
            // ConnectorCodeMapper is an import alias for ConnectorCodeModelMapper.
            // ProductModelMapper is the type built at index 13 of CoreModuleDefinitions.
            1 -> EvseMapper(scope.get<ConnectorCodeMapper>(), scope.get<ProductModelMapper>(), scope.get<ParkingRestrictionTypeModelMapper>(), scope.get<EvseStatusTypeModelMapper>())
            // UserContractMapper is the type built at index 28 of CoreModuleDefinitions.
            2 -> ContractRepository(scope.get<ContractApi>(), scope.get<UserContractMapper>())
            3 -> NameModelMapper()
            4 -> ChapterModelMapper()
            5 -> EffectFactory()
            6 -> ReducerFactory()
            7 -> FiservSecureInfosRequestModelMapper()
            // SourceRepository is an import alias for FiservPaymentDetailsMapper. The same alias
            // is requested by OrderMapper at index 9, alongside EventEmitter, an alias for
            // PreAuthStatusMapper.
            8 -> SourceRepository()
            // The argument named scope receives the PagingMediator from index 11, not the lookup
            // scope. Resolving it also requires DateFormatter and OrderValidationAssetsStatusModelMapper to be bound.
            9 -> OrderMapper(scope.get<CustomerModelMapper>(), scope.get<OrderItemMapper>(), scope.get<EventEmitter>(), scope.get<DeliveryStatusMapper>(), scope.get<SourceRepository>(), scope.get<OrderStatusMapper>(), scope.get<DateFormatter>(), scope.get<PagingMediator>())
            10 -> OrderItemMapper(scope.get<OrderItemStatusMapper>(), scope.get<SyncTaskRunner>())
            // DateFormatter is also looked up by OrderMapper at index 9 and by UserContractMapper
            // in CoreModuleDefinitions.
            11 -> PagingMediator(scope.get<OrderValidationAssetsStatusModelMapper>(), scope.get<DateFormatter>())
            else -> ChargingStationModelMapper(scope.get<EvseMapper>())
        }
    }
}
