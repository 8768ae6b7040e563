/*
 * Builds one object per call for a dependency-injection container, with the object type chosen by
 * a fixed integer index given at construction. Each instance is a function of a Scope and a
 * ParametersHolder, so it can serve as a definition body. When invoked, it resolves every
 * constructor argument from the given scope and returns the new object typed as Any, leaving the
 * cast to the caller. The companion holds one prebuilt instance for each index from 0 to 29, and
 * registration code can pass those around instead of separate lambdas.
 */
package app.di4

import app.di.get

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import app.flows.ChargingStationRepository as ApiProvider
import app.flows.AppUpdateRepository
import app.flows.CountryCodeRepository
import app.flows.TermsRepository
import org.koin.core.scope.Scope
import app.mapper.AccountTypeMapper
import app.mapper.AccountTypeMapper2
import app.mapper.Action
import app.mapper.AppUpdateModelMapper
import app.mapper.BadgeModelMapper
import app.mapper.BrowserInfoMapper
import app.mapper.Builder
import app.mapper.Collector
import app.mapper.ConfigModelMapper
import app.mapper.EmployerHostingNetworkStatusModelMapper as Converter
import app.mapper.CountryCodeModelMapper
import app.mapper.EmployerHostingNetworkMapper
import app.mapper.EmployerHostingValidationEmailResponseModelMapper
import app.mapper.EmployerMapper
import app.mapper.EmptyHolder
import app.mapper.ErrorMapper
import app.mapper.MapperPlaceholder
import app.mapper.OrderStatusMapper
import app.mapper.PaymentMeanTypeMapper
import app.mapper.PaymentModelMappers
import app.mapper.ProfessionalIdMapperHolder
import app.mapper.ProfessionalIdModelMapper
import app.mapper.Reader
import app.mapper.UserContractMapper
import app.mapper.VendorModelMapper
import app.model.mapper.ResponseMapper
import app.model.mapper.ResponseParser
import app.model.mapper.TermsAcceptanceMapper
import app.sync.BrowserInfoStore
import app.sync.CountryCodeProvider
import app.sync.SettingsUpdater
import app.sync.TermsRepository as TermsRepository1
import api.service.ApiClientFactory
import dao.AuthInterceptor
import app.prefs.PreferenceManager
import app.mapper.preauth.PreAuthStatusMapper as EventEmitter
import preauth.EventSource
import terms.api.Client
import app.repository.UserInformationRepository

/** Dependency definitions; [index] selects which instance the definition creates. */
class DefinitionLambda(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Each call constructs a fresh object, and its dependencies are fetched from p1 at that
     * moment. p2 is never read, so callers cannot pass runtime parameters to any branch. If a
     * needed type has no definition in p1, the get call fails before any object is built.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (index) {
        // Indexes 0 and 3 take the same two dependencies in the same order, and index 1 can supply
        // the first of them.
        0 -> ErrorMapper(p1.get<EventEmitter>(null, null, null), p1.get<OrderStatusMapper>(null, null, null))
        1 -> EventEmitter()
        2 -> SettingsUpdater(p1.get<ApiProvider>(null, null, null), p1.get<UserInformationRepository>(null, null, null))
        3 -> EventSource(p1.get<EventEmitter>(null, null, null), p1.get<OrderStatusMapper>(null, null, null))
        4 -> CountryCodeModelMapper()
        // This forms a chain within this class: index 4 builds the CountryCodeModelMapper this
        // branch needs, and index 6 in turn needs the CountryCodeRepository built here. That holds
        // only if those definitions are registered in the scope.
        5 -> CountryCodeRepository(p1.get<CountryCodeModelMapper>(null, null, null), p1.get<AuthInterceptor>(null, null, null))
        6 -> CountryCodeProvider(p1.get<CountryCodeRepository>(null, null, null), p1.get<Context>(null, null, null))
        7 -> ResponseParser()
        8 -> ResponseMapper()
        // TermsRepository here is the app.flows type, while index 10 builds the imported alias
        // TermsRepository1. Index 10 takes this object as its first argument, and index 7 can
        // supply the ResponseParser needed here.
        9 -> TermsRepository(p1.get<Client>(null, null, null), p1.get<TermsAcceptanceMapper>(null, null, null), p1.get<ResponseParser>(null, null, null))
        10 -> TermsRepository1(p1.get<TermsRepository>(null, null, null), p1.get<UserInformationRepository>(null, null, null))
        11 -> BadgeModelMapper()
        // The argument is a fixed literal, so every object from this index is built with the same
        // value.
        12 -> Action(0)
        13 -> AppUpdateRepository(p1.get<ApiClientFactory>(null, null, null), p1.get<AppUpdateModelMapper>(null, null, null))
        14 -> Converter()
        15 -> ProfessionalIdMapperHolder(p1.get<ProfessionalIdModelMapper>(null, null, null))
        // This takes three dependencies. Index 14 builds the Converter and index 21 builds the
        // ProfessionalIdModelMapper, so both must resolve before this mapper exists. Index 20
        // depends on the result.
        16 -> EmployerHostingNetworkMapper(p1.get<Converter>(null, null, null), p1.get<ProfessionalIdModelMapper>(null, null, null), p1.get<UserContractMapper>(null, null, null))
        17 -> EmployerHostingValidationEmailResponseModelMapper(p1.get<EmptyHolder>(null, null, null), p1.get<MapperPlaceholder>(null, null, null))
        18 -> EmptyHolder()
        19 -> Builder()
        20 -> {
            // The mapper is resolved before EmployerMapper is constructed, so a failed lookup
            // throws without leaving a half-initialised EmployerMapper.
            val modelMapper = p1.get<EmployerHostingNetworkMapper>(null, null, null)
            // EmployerMapper has a no-argument constructor, so its dependency is set as a property
            // inside apply. apply returns the same object with the property already assigned.
            EmployerMapper().apply { employerHostingNetworkModelMapper = modelMapper }
        }

        21 -> ProfessionalIdModelMapper()
        22 -> BrowserInfoStore(p1.get<PreferenceManager>(null, null, null))
        23 -> AccountTypeMapper(p1.get<AccountTypeMapper2>(null, null, null))
        24 -> AppUpdateModelMapper()
        25 -> BrowserInfoMapper()
        // The four lookups run left to right. Indexes 27 and 23 build the Reader and
        // AccountTypeMapper used here.
        26 -> PaymentModelMappers(p1.get<Reader>(null, null, null), p1.get<PaymentMeanTypeMapper>(null, null, null), p1.get<VendorModelMapper>(null, null, null), p1.get<AccountTypeMapper>(null, null, null))
        27 -> Reader()
        28 -> Collector()
        else -> {
            // This branch also catches every index not listed above, not just 29. A negative or
            // too-large index therefore silently yields a ConfigModelMapper instead of failing.
            ConfigModelMapper()
        }
    }
    /**
     * The fields hold shared, stateless instances, so one object per index serves all callers.
     */
    companion object {
        @JvmField
        val errorMapperDefinition = DefinitionLambda(index = 0)

        @JvmField
        val eventEmitterDefinition = DefinitionLambda(index = 1)

        @JvmField
        val settingsUpdaterDefinition = DefinitionLambda(index = 2)

        @JvmField
        val eventSourceDefinition = DefinitionLambda(index = 3)

        @JvmField
        val countryCodeModelMapperDefinition = DefinitionLambda(index = 4)

        @JvmField
        val countryCodeRepositoryDefinition = DefinitionLambda(index = 5)

        @JvmField
        val countryCodeProviderDefinition = DefinitionLambda(index = 6)

        @JvmField
        val responseParserDefinition = DefinitionLambda(index = 7)

        @JvmField
        val responseMapperDefinition = DefinitionLambda(index = 8)

        @JvmField
        val termsRepositoryDefinition = DefinitionLambda(index = 9)

        @JvmField
        val termsRepository1Definition = DefinitionLambda(index = 10)

        @JvmField
        val badgeModelMapperDefinition = DefinitionLambda(index = 11)

        @JvmField
        val actionDefinition = DefinitionLambda(index = 12)

        @JvmField
        val appUpdateRepositoryDefinition = DefinitionLambda(index = 13)

        @JvmField
        val converterDefinition = DefinitionLambda(index = 14)

        @JvmField
        val professionalIdMapperHolderDefinition = DefinitionLambda(index = 15)

        @JvmField
        val employerHostingNetworkMapperDefinition = DefinitionLambda(index = 16)

        @JvmField
        val employerHostingValidationEmailResponseModelMapperDefinition = DefinitionLambda(index = 17)

        @JvmField
        val emptyHolderDefinition = DefinitionLambda(index = 18)

        @JvmField
        val builderDefinition = DefinitionLambda(index = 19)

        @JvmField
        val employerMapperDefinition = DefinitionLambda(index = 20)

        @JvmField
        val professionalIdModelMapperDefinition = DefinitionLambda(index = 21)

        @JvmField
        val browserInfoStoreDefinition = DefinitionLambda(index = 22)

        @JvmField
        val accountTypeMapperDefinition = DefinitionLambda(index = 23)

        @JvmField
        val appUpdateModelMapperDefinition = DefinitionLambda(index = 24)

        @JvmField
        val browserInfoMapperDefinition = DefinitionLambda(index = 25)

        @JvmField
        val paymentModelMappersDefinition = DefinitionLambda(index = 26)

        @JvmField
        val readerDefinition = DefinitionLambda(index = 27)

        @JvmField
        val collectorDefinition = DefinitionLambda(index = 28)

        /**
         * Index 29 has no branch of its own and reaches the else case above.
         */
        @JvmField
        val configModelMapperDefinition = DefinitionLambda(index = 29)
    }
}
