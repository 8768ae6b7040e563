// Written from their callers: the use-case holders the Koin tables build (app/di2/ModuleFactories #8, #25; app/di2/ServiceDefinitions
// #9, #20, #21, #22; app/di/ViewModelFactory) and the view models and screens that take them (AddressSearchViewModel,
// UseCaseViewModel, ModificationCardBankMangoPayFragment). No member of them is called by the code in the build beyond the
// fields they hold (R8 emptied them, like the other *Holder classes of this package).
package app.account

import androidx.lifecycle.ViewModel
import app.repository.AccountRepository
import app.repository.UserInformationRepository
import app.sync.RemoteDataSourceHolder
import app.sync.VehicleRepository
import repository.UseCase

/** Country names for the address search (AddressSearchViewModel.fetchCountryName). */
class CountryCodesHolder(@JvmField val emptyStateHolder: EmptyStateHolder)

/** Address components for the address search (AddressSearchViewModel.fetchSearchAddressComponent). */
class CountryCallingCodeProvider(@JvmField val useCase: UseCase, @JvmField val vehicleRepository: VehicleRepository)

/** The profile remote source for UseCaseViewModel. */
class ProfileRepositoryProvider(@JvmField val repository: RemoteDataSourceHolder)

/** Forwards log lines of the session store (ServiceDefinitions #21). */
class LogForwarder(@JvmField val userInformationRepository: UserInformationRepository)

/** The MangoPay card change screen's model (ModificationCardBankMangoPayFragment takes it by viewModel()). */
class BankCardRepository(@JvmField val repository: AccountRepository, @JvmField val fetchUserCache: UserProvider) : ViewModel()

/**
 * The device's copy of the reference reservation (ReservationTransactionService reads it with loadFromLocalCache() and
 * stores a fresh one with storeLocal(reservation)): JSON in the session store's preferences under "ReferenceReservation".
 */
class UserInformationRepositoryProvider(@JvmField val userInformationRepository: UserInformationRepository) {
    /**
     * This is a getter, so the cast is redone on every access. A store that is not a
     * UserCacheStore fails on the first load or store, not at construction.
     */
    private val preferences get() = (userInformationRepository as app.sync.UserCacheStore).preferences

    /** Success(the stored reservation), or Success(null) when none is stored or it cannot be read. */
    fun loadFromLocalCache(): kotlinx.coroutines.flow.Flow<app.result.Result<com.draririo.ev.msp.domain.models.ReferenceReservation?>> =
        kotlinx.coroutines.flow.flowOf(app.result.Success(preferences.getString(KEY)?.let {
            // Any stored string that the serializer rejects gives Success(null) rather than a
            // Failure. Callers therefore cannot tell an unreadable entry from an absent one.
            runCatching { kotlinx.serialization.json.Json.decodeFromString(SERIALIZER, it) }.getOrNull()
        }))

    /** Replaces the stored reservation. */
    fun storeLocal(reservation: com.draririo.ev.msp.domain.models.ReferenceReservation) {
        // Encodes with the same serializer that loadFromLocalCache decodes with, so a stored
        // reservation reads back. An encoding or write failure is not caught here and reaches the
        // caller.
        preferences.putString(kotlinx.serialization.json.Json.encodeToString(SERIALIZER, reservation), KEY)
    }

    /**
     * The key and serializer are shared by both methods. Changing KEY leaves entries saved under
     * the old key unread, and loading then gives Success(null).
     */
    private companion object {
        const val KEY = "ReferenceReservation"
        /**
         * The generated serializer is cast to KSerializer of ReferenceReservation so Json's encode
         * and decode calls accept it.
         */
        @Suppress("UNCHECKED_CAST")
        val SERIALIZER = com.draririo.ev.msp.domain.models.ReferenceReservation.`$serializer`.INSTANCE as kotlinx.serialization.KSerializer<com.draririo.ev.msp.domain.models.ReferenceReservation>
    }
}
