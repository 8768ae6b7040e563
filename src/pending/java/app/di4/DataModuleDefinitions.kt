package app.di4

import api.service.ContractApi
import app.di3.ParametersHolder
import app.flows.ContractRepository
import app.json.DateFormatter
import app.lookup.Scope
import app.mapper.ChargingStationModelMapper
import app.mapper.CustomerModelMapper
import app.mapper.DeliveryStatusMapper
import app.mapper.ConnectorCodeMapper
import app.mapper.EvseMapper
import app.mapper.EvseStatusTypeModelMapper
import app.mapper.OrderItemMapper
import app.mapper.OrderItemStatusMapper
import app.mapper.OrderMapper
import app.mapper.OrderStatusMapper
import app.mapper.PagingMediator
import app.mapper.ParkingRestrictionTypeModelMapper
import app.mapper.Placeholder2
import app.mapper.ProductModelMapper
import app.mapper.SyncTaskRunner
import app.mapper.UserContractMapper
import app.sync.UserInfoHolder
import content.ChapterModelMapper
import content.EffectFactory
import content.NameModelMapper
import content.ReducerFactory
import events.EventEmitter
import fiserv.FiservSecureInfosRequestModelMapper
import fiserv.SourceRepository
import kotlin.jvm.internal.Lambda
import tracking.Logger2

/**
 * This has the same pattern as the core definitions. The index selects the branch, the companion
 * names indices 0 to 12, and the parameters holder is ignored.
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
        val defaultRouterFactory = DataModuleDefinitions(12)
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when(this.index) {
            // This needs the ContractRepository that index 2 builds, which in turn needs a
            // UserContractMapper from the core definitions.
            0 -> UserInfoHolder(dataSource         = scope.get<ContractRepository>(), logger = scope.get<Logger2>())
            // The mapper resolved for each named parameter is the type written beside it. Several
            // names differ from those types, so go by the types.
            1 -> EvseMapper(mapper                 = scope.get<ConnectorCodeMapper>(), chargingStationMapper = scope.get<ProductModelMapper>(), chargingConnectorMapper = scope.get<ParkingRestrictionTypeModelMapper>(), stationMapper = scope.get<EvseStatusTypeModelMapper>())
            2 -> ContractRepository(service         = scope.get<ContractApi>(), mapper = scope.get<UserContractMapper>())
            3 -> NameModelMapper()
            4 -> ChapterModelMapper()
            5 -> EffectFactory()
            6 -> ReducerFactory()
            7 -> FiservSecureInfosRequestModelMapper()
            8 -> SourceRepository(service           = scope.get<FiservSecureInfosRequestModelMapper>())
            // The argument named scope receives the PagingMediator from index 11, not the lookup
            // scope. Resolving it also requires DateFormatter and Placeholder2 to be bound.
            9 -> OrderMapper(customerMapper         = scope.get<CustomerModelMapper>(), orderItemMapper = scope.get<OrderItemMapper>(), eventEmitter = scope.get<EventEmitter>(), orderItemMapper2 = scope.get<DeliveryStatusMapper>(), orderDetailsMapper = scope.get<SourceRepository>(), mapper = scope.get<OrderStatusMapper>(), dateFormatter = scope.get<DateFormatter>(), scope = scope.get<PagingMediator>())
            10 -> OrderItemMapper(dao               = scope.get<OrderItemStatusMapper>(), syncTaskRunner = scope.get<SyncTaskRunner>())
            11 -> PagingMediator(placeholder        = scope.get<Placeholder2>(), dateFormatter = scope.get<DateFormatter>())
            else -> ChargingStationModelMapper(mapper= scope.get<EvseMapper>())
        }
    }
}
