/*
 * Builds dependency instances on request, using one class as thirty factory functions that are
 * told apart by the index stored at construction. The companion creates one shared instance for
 * each index from 0 to 29, and each instance is called with a Scope and a ParametersHolder. invoke
 * switches on index, constructs the chosen mapper, repository or interceptor, and takes each
 * constructor argument from the scope by class, casting it to the expected type. Several
 * definitions depend on others in this same class, so their lookups succeed only when those
 * matching definitions can be reached from the scope.
 */
package app.di4

import app.di.get

import app.auth.TokenStorage
import org.koin.core.parameter.ParametersHolder
import app.flows.AccountRepository
import app.flows.AuthRepository
import app.flows.ChargingConnectorRepository
import app.flows.DraftRepository
import app.flows.PlaceSearchRemoteRepository
import app.flows.PlaceSearchRepository
import app.flows.ScratchRepository
import dao.AuthInterceptor
import dao.AssetReader as TokenProvider
import app.repository.UserInformationRepository
import org.koin.core.scope.Scope
import app.mapper.IbanMandateInformationModelMapper as AccountOptionsMapper
import app.mapper.AccountTypeMapper2
import app.mapper.ActivationDataMapper
import app.mapper.BacsMandateInformationModelMapper
import app.mapper.BadgeModelMapper
import app.mapper.Builder
import app.mapper.ChargingStationModelMapper
import app.mapper.ConnectorCodeModelMapper as ConnectorCodeMapper
import app.mapper.PlaceholderHolder as ConnectorLabelMapper
import app.mapper.ConnectorTypeMapper
import app.mapper.CurrencyMapper
import app.mapper.EmployerHostingNetworkMapper
import app.mapper.EmployerHostingValidationEmailResponseModelMapper
import app.mapper.FeedStore
import app.mapper.LocationMapper2
import app.mapper.NetworkState
import app.mapper.CpoMapper as NotifyUseCase
import app.mapper.OperationTypeMapper as OperationResultMapper
import app.mapper.OperationStatusMapper
import app.mapper.PaymentMeanModelMapper
import app.mapper.PaymentMeanTypeMapper
import app.mapper.PaymentModelMappers
import app.mapper.preauth.PreAuthStatusMapper as PaymentStatusMapper
import app.mapper.ProfessionalIdMapperHolder
import app.mapper.PspProviderMapper
import app.mapper.RecurrenceTypeMapper
import app.mapper.TransactionHistoryMapper
import app.mapper.FileStore as TransactionModelMapper
import app.mapper.TransactionStatusModelStringMapper
import app.mapper.UserAuthenticationMapper
import app.mapper.UserModelMapper
import app.mapper.UserPreferencesModelMapper
import app.mapper.ValidityStatusModelMapper
import app.mapper.VendorModelMapper
import app.model.mapper.CardTypeMapper
import app.prefs.PreferenceManager
import domain.AuthRepositoryContract
import address.prediction.PredictionMapperKt
import api.service.AccountApi
import api.service.AuthApi
import api.service.GeocodingApi
import api.service.NetworkSource
import api.service.ReferenceApi
import app.sync.ReferenceReservationRepository
import app.sync.AuthRepository as SessionRepository
import app.sync.UserCacheStore
import mapping.BankCardMapperHolder
import mapping.BankCardRegistrationErrorMapper
import mapping.BankCardRegistrationInfoMapper
import mapping.CardInformationMapper
import mapping.EmspCustomerMapper
import kotlin.jvm.internal.Lambda

// Dependency definitions: each index builds one instance, resolving its dependencies from the scope.
class DefinitionLambda2(@JvmField val index: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    /**
     * Satisfies Function2 with the arity of 2 passed to Lambda. Only index and the scope decide
     * the result, so the shared companion instances keep no state between calls, and each call
     * constructs a new object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        // Indices 0 to 28 have their own branches. Index 29, and any other value including
        // negatives, falls through to else and yields PlaceSearchRepository, so a new definition
        // needs its own branch before else rather than reusing the last index.
        return when (index) {
            // Constructors with no arguments, like this one, need nothing from the scope, so they
            // make no lookup that could fail.
            0 ->
            OperationStatusMapper()

            1 ->
            OperationResultMapper()

            // Each lookup passes the class literal with null in the first and last positions and
            // casts the result. If the scope returns null or an object of another type, the cast
            // throws and no instance is returned. ActivationDataMapper is also looked up by index
            // 3, and BankCardRegistrationErrorMapper is built at index 5.
            2 ->
            BankCardMapperHolder(scope.get(null, CurrencyMapper::class, null) as CurrencyMapper, scope.get(null, EmspCustomerMapper::class, null) as EmspCustomerMapper, scope.get(null, BankCardRegistrationInfoMapper::class, null) as BankCardRegistrationInfoMapper, scope.get(null, ActivationDataMapper::class, null) as ActivationDataMapper, scope.get(null, BankCardRegistrationErrorMapper::class, null) as BankCardRegistrationErrorMapper)

            // Needs RecurrenceTypeMapper (index 4), ValidityStatusModelMapper (13) and
            // CardTypeMapper (14) from this same class, so those must be resolvable when this
            // branch runs.
            3 ->
            CardInformationMapper(scope.get(null, ActivationDataMapper::class, null) as ActivationDataMapper, scope.get(null, CardTypeMapper::class, null) as CardTypeMapper, scope.get(null, ValidityStatusModelMapper::class, null) as ValidityStatusModelMapper, scope.get(null, RecurrenceTypeMapper::class, null) as RecurrenceTypeMapper, scope.get(null, PspProviderMapper::class, null) as PspProviderMapper)

            4 ->
            RecurrenceTypeMapper()

            5 ->
            BankCardRegistrationErrorMapper()

            // TokenProvider is an import alias, so the lookup key is AssetReader::class, and
            // whatever is bound under that class supplies the interceptor.
            6 ->
            AuthInterceptor(scope.get(null, TokenProvider::class, null) as TokenProvider)

            // Uses four of the same dependencies as index 3, in a different order: CardTypeMapper,
            // ValidityStatusModelMapper, RecurrenceTypeMapper and PspProviderMapper. In place of
            // ActivationDataMapper it takes PaymentMeanTypeMapper from index 9.
            7 ->
            PaymentMeanModelMapper(scope.get(null, PaymentMeanTypeMapper::class, null) as PaymentMeanTypeMapper, scope.get(null, ValidityStatusModelMapper::class, null) as ValidityStatusModelMapper, scope.get(null, CardTypeMapper::class, null) as CardTypeMapper, scope.get(null, RecurrenceTypeMapper::class, null) as RecurrenceTypeMapper, scope.get(null, PspProviderMapper::class, null) as PspProviderMapper)

            8 ->
            PaymentStatusMapper()

            9 ->
            PaymentMeanTypeMapper()

            // AccountOptionsMapper aliases IbanMandateInformationModelMapper, so index 16 reaches
            // this object through the same class key.
            10 ->
            AccountOptionsMapper()

            11 ->
            BacsMandateInformationModelMapper()

            // Takes no arguments, and AccountRepository at index 16 requests it.
            12 ->
            FeedStore()

            13 ->
            ValidityStatusModelMapper()

            14 ->
            CardTypeMapper()

            // One of four branches here that request PspProviderMapper (indices 3, 7, 15 and 28),
            // and no branch in this class constructs it.
            15 ->
            UserPreferencesModelMapper(scope.get(null, PspProviderMapper::class, null) as PspProviderMapper)

            // Resolves twenty-one dependencies in constructor order. Eight of them are defined in
            // this class, at indices 2, 3, 7, 10, 11, 12, 14 and 15, and several of those make
            // lookups of their own.
            16 ->
            AccountRepository(scope.get(null, AccountApi::class, null) as AccountApi, scope.get(null, UserAuthenticationMapper::class, null) as UserAuthenticationMapper, scope.get(null, UserModelMapper::class, null) as UserModelMapper, scope.get(null, CurrencyMapper::class, null) as CurrencyMapper, scope.get(null, AccountTypeMapper2::class, null) as AccountTypeMapper2, scope.get(null, BankCardMapperHolder::class, null) as BankCardMapperHolder, scope.get(null, CardInformationMapper::class, null) as CardInformationMapper, scope.get(null, TransactionModelMapper::class, null) as TransactionModelMapper, scope.get(null, TransactionHistoryMapper::class, null) as TransactionHistoryMapper, scope.get(null, TransactionStatusModelStringMapper::class, null) as TransactionStatusModelStringMapper, scope.get(null, BadgeModelMapper::class, null) as BadgeModelMapper, scope.get(null, CardTypeMapper::class, null) as CardTypeMapper, scope.get(null, UserPreferencesModelMapper::class, null) as UserPreferencesModelMapper, scope.get(null, PaymentMeanModelMapper::class, null) as PaymentMeanModelMapper, scope.get(null, FeedStore::class, null) as FeedStore, scope.get(null, AccountOptionsMapper::class, null) as AccountOptionsMapper, scope.get(null, BacsMandateInformationModelMapper::class, null) as BacsMandateInformationModelMapper, scope.get(null, ProfessionalIdMapperHolder::class, null) as ProfessionalIdMapperHolder, scope.get(null, EmployerHostingNetworkMapper::class, null) as EmployerHostingNetworkMapper, scope.get(null, EmployerHostingValidationEmailResponseModelMapper::class, null) as EmployerHostingValidationEmailResponseModelMapper, scope.get(null, Builder::class, null) as Builder)

            // Neither dependency is constructed in this class. NotifyUseCase is an alias of
            // CpoMapper, so the key is CpoMapper::class.
            17 ->
            LocationMapper2(scope.get(null, ChargingStationModelMapper::class, null) as ChargingStationModelMapper, scope.get(null, NotifyUseCase::class, null) as NotifyUseCase)

            // AccountTypeMapper2 is also requested by index 16, and this repository is itself a
            // dependency of index 26.
            18 ->
            ChargingConnectorRepository(scope.get(null, ReferenceApi::class, null) as ReferenceApi, scope.get(null, ConnectorTypeMapper::class, null) as ConnectorTypeMapper, scope.get(null, AccountTypeMapper2::class, null) as AccountTypeMapper2, scope.get(null, NetworkState::class, null) as NetworkState, scope.get(null, PaymentModelMappers::class, null) as PaymentModelMappers)

            19 ->
            ConnectorCodeMapper()

            20 ->
            ConnectorLabelMapper()

            // Built from indices 19 and 20, neither of which takes arguments.
            21 ->
            ConnectorTypeMapper(scope.get(null, ConnectorCodeMapper::class, null) as ConnectorCodeMapper, scope.get(null, ConnectorLabelMapper::class, null) as ConnectorLabelMapper)

            22 ->
            AuthRepository(scope.get(null, AuthApi::class, null) as AuthApi, scope.get(null, TokenStorage::class, null) as TokenStorage)

            // SessionRepository aliases app.sync.AuthRepository, which differs from the
            // app.flows.AuthRepository at index 22. This branch requests AuthRepositoryContract by
            // that class key, not by either repository class.
            23 ->
            SessionRepository(scope.get(null, AuthRepositoryContract::class, null) as AuthRepositoryContract, scope.get(null, TokenStorage::class, null) as TokenStorage)

            // The third branch in a row that takes TokenStorage, which no branch here constructs.
            24 ->
            UserCacheStore(scope.get(null, ScratchRepository::class, null) as ScratchRepository, scope.get(null, TokenStorage::class, null) as TokenStorage, scope.get(null, PreferenceManager::class, null) as PreferenceManager)

            // Takes no arguments, and index 26 requests it from the scope.
            25 ->
            DraftRepository()

            // Depends on indices 25 and 18, while UserInformationRepository comes from outside
            // this class.
            26 ->
            ReferenceReservationRepository(scope.get(null, DraftRepository::class, null) as DraftRepository, scope.get(null, ChargingConnectorRepository::class, null) as ChargingConnectorRepository, scope.get(null, UserInformationRepository::class, null) as UserInformationRepository)

            // Shares PredictionMapperKt with the else branch. The two differ only in their network
            // dependency: NetworkSource here and GeocodingApi there.
            27 ->
            PlaceSearchRemoteRepository(scope.get(null, NetworkSource::class, null) as NetworkSource, scope.get(null, PredictionMapperKt::class, null) as PredictionMapperKt)

            // Last explicit index, so index 29 reaches the else branch below.
            28 ->
            VendorModelMapper(scope.get(null, PspProviderMapper::class, null) as PspProviderMapper)

            else ->
            PlaceSearchRepository(scope.get(null, GeocodingApi::class, null) as GeocodingApi, scope.get(null, PredictionMapperKt::class, null) as PredictionMapperKt)
        }
    }

    /**
     * Holds one instance per index, from firstDefinition at 0 to thirtiethDefinition at 29, so
     * each ordinal in a field name is one more than the index it passes.
     */
    companion object {
        @JvmField val firstDefinition = DefinitionLambda2(0)
        @JvmField val secondDefinition = DefinitionLambda2(1)
        @JvmField val thirdDefinition = DefinitionLambda2(2)
        @JvmField val fourthDefinition = DefinitionLambda2(3)
        @JvmField val fifthDefinition = DefinitionLambda2(4)
        @JvmField val sixthDefinition = DefinitionLambda2(5)
        @JvmField val seventhDefinition = DefinitionLambda2(6)
        @JvmField val eighthDefinition = DefinitionLambda2(7)
        @JvmField val ninthDefinition = DefinitionLambda2(8)
        @JvmField val tenthDefinition = DefinitionLambda2(9)
        @JvmField val eleventhDefinition = DefinitionLambda2(10)
        @JvmField val twelfthDefinition = DefinitionLambda2(11)
        @JvmField val thirteenthDefinition = DefinitionLambda2(12)
        @JvmField val fourteenthDefinition = DefinitionLambda2(13)
        @JvmField val fifteenthDefinition = DefinitionLambda2(14)
        @JvmField val sixteenthDefinition = DefinitionLambda2(15)
        @JvmField val seventeenthDefinition = DefinitionLambda2(16)
        @JvmField val eighteenthDefinition = DefinitionLambda2(17)
        @JvmField val nineteenthDefinition = DefinitionLambda2(18)
        @JvmField val twentiethDefinition = DefinitionLambda2(19)
        @JvmField val twentyFirstDefinition = DefinitionLambda2(20)
        @JvmField val twentySecondDefinition = DefinitionLambda2(21)
        @JvmField val twentyThirdDefinition = DefinitionLambda2(22)
        @JvmField val twentyFourthDefinition = DefinitionLambda2(23)
        @JvmField val twentyFifthDefinition = DefinitionLambda2(24)
        @JvmField val twentySixthDefinition = DefinitionLambda2(25)
        @JvmField val twentySeventhDefinition = DefinitionLambda2(26)
        @JvmField val twentyEighthDefinition = DefinitionLambda2(27)
        @JvmField val twentyNinthDefinition = DefinitionLambda2(28)
        /**
         * Index 29 has no branch of its own, so this instance builds PlaceSearchRepository through
         * else.
         */
        @JvmField val thirtiethDefinition = DefinitionLambda2(29)
    }
}
