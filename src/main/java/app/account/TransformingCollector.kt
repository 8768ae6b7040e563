/*
 * Adapts values passed to emit by switching on a fixed index and forwarding a reshaped value to a
 * single downstream collector. Most branches expect a Result and either map its Success payload
 * through mapResult, collapse it into a plain Boolean, number or list, or turn a Success into a
 * Failure when a condition is not met. Failures are usually rebuilt with null data and the
 * original error, while Loading passes through. Index 24 instead treats the value as a Flow and
 * collects it into downstream, and indexes 25 and above wrap the raw value in Success.
 */
package app.account

import app.domain.EmployerHostingNetworkStatus
import app.domain.PaymentMean
import com.draririo.ev.msp.domain.models.ValidationEmailStatus as ValidationStatus
import app.domain.MandateActivationData
import app.emsp.model.CardInformation
import app.error.ErrorCode
import app.models.ContractStatus
import app.result.Result
import app.result.Failure
import app.result.Success
import app.result.Loading
import app.util.IndexedComparator
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork
import com.draririo.ev.msp.domain.models.EmployerHostingValidationEmailResponse
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.PlatformConfigResponse
import com.draririo.ev.msp.domain.models.Predictions
import com.draririo.ev.msp.domain.models.ReferenceReservation
import com.draririo.ev.msp.domain.models.ValidityStatus
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.account.UserContract
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.domain.models.terms.TermsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Transforms each emitted value according to [index] before passing it to [downstream].
class TransformingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val index: Int,
) : FlowCollector<Any?> {

    /**
     * Sends every element of upstream straight to downstream with no index transformation, and
     * suspends until upstream completes.
     */
    suspend fun collectFrom(upstream: Flow<Any?>) {
        upstream.collect(downstream)
    }

    override suspend fun emit(value: Any?) {
        // Each branch casts value to the type it expects, so a value of another type throws
        // ClassCastException here; the index must match the flow feeding this collector.
        when (index) {
            0 -> downstream.emit(filterCguvTerms(value))
            1 -> downstream.emit(mapEmailState(value))
            // true selects OfferSelection and false selects Home; value must be a non-null
            // Boolean.
            2 -> downstream.emit(if (value as Boolean) AccountResolution.OfferSelection else AccountResolution.Home)
            3 -> {
                val wrapped = value as Result<*>
                // Failure, Loading and a Success whose bbox is null all produce an empty list.
                val response = if (wrapped is Success<*>) wrapped.value as Predictions else null
                downstream.emit(response?.bbox ?: emptyList<Any>())
            }
            4 -> {
                val wrapped = value as Result<*>
                downstream.emit(
                    if (wrapped is Success<*>) {
                        // Sorts a Success payload with an IndexedComparator built from 9; Failure
                        // and Loading are forwarded unchanged.
                        @Suppress("UNCHECKED_CAST")
                        Success(
                            (wrapped.value as Iterable<Any?>)
                                .sortedWith(IndexedComparator(9))
                        )
                    } else {
                        wrapped
                    }
                )
            }
            5, 8 -> {
                val wrapped = value as Result<*>
                // Identity transform: Success and Loading keep their content, and a Failure is
                // rebuilt with null data and its original error.
                downstream.emit(mapResult<Any?, Any?>(wrapped) { it })
            }
            6 -> {
                val wrapped = value as Result<*>
                downstream.emit(
                    wrapped is Success<*> &&
                        (wrapped.value as Iterable<EmployerHostingNetwork>).any {
                            it.status == EmployerHostingNetworkStatus.CONFIRMED
                        }
                )
            }
            7 -> {
                val wrapped = value as Result<*>
                // false unless a Success carries a User whose deletionRequested is true.
                downstream.emit(wrapped is Success<*> && (wrapped.value as User).deletionRequested)
            }
            9 -> downstream.emit(
                mapResult<EmployerHostingValidationEmailResponse, Boolean>(value) {
                    // Gives Success(true) only for status SUCCESS; any other status gives
                    // Success(false).
                    it.status == ValidationStatus.SUCCESS
                }
            )
            10 -> downstream.emit(
                mapResult<Iterable<PaymentMean>, PaymentMean?>(value) {
                    // Picks the first payment mean of type GB, or Success(null) when none matches;
                    // index 11 does the same for SEPA.
                    it.firstOrNull { pm -> pm.type == PaymentMeanType.GB }
                }
            )
            11 -> downstream.emit(
                mapResult<Iterable<PaymentMean>, PaymentMean?>(value) {
                    it.firstOrNull { pm -> pm.type == PaymentMeanType.SEPA }
                }
            )
            // Only casts, so a value that is not a Result fails here instead of further
            // downstream.
            12 -> downstream.emit(value as Result<*>)
            13 -> {
                val wrapped = value as Result<*>
                downstream.emit(
                    ((wrapped as? Success<*>)?.value as ReferenceReservation?)?.maxReservationDuration ?: 0
                )
            }
            14 -> downstream.emit(
                when (val wrapped = value as Result<*>) {
                    is Success<*> ->
                        if (wrapped.value as Boolean) {
                            // Success(true) becomes Success(Unit) and Success(false) becomes an
                            // UNKNOWN Failure, so downstream sees success or failure rather than
                            // the flag.
                            Success(Unit)
                        } else {
                            Failure(null, ErrorCode.UNKNOWN)
                        }
                    is Failure -> Failure(null, wrapped.error)
                    // Loading is matched as an object, so the when covers the three Result cases
                    // without an else branch.
                    Loading -> Loading
                }
            )
            // Emits a Boolean for whether marketing codes exist, while index 16 emits the codes
            // themselves wrapped in a Result.
            15 -> {
                val wrapped = value as Result<*>
                downstream.emit(
                    wrapped is Success<*> &&
                        (wrapped.value as PlatformConfigResponse).marketingCodes.isNotEmpty()
                )
            }
            16 -> downstream.emit(
                mapResult<PlatformConfigResponse, List<*>>(value) {
                    it.marketingCodes
                }
            )
            // Success(true) when the payload is non-null, Success(false) when it is null.
            17 -> downstream.emit(mapResult<Any?, Boolean>(value) { it != null })
            18 -> downstream.emit(
                mapResult<Iterable<UserContract>, Boolean>(value) {
                    // true when at least one contract is not EXPIRED; an empty list gives
                    // Success(false).
                    it.any { contract -> contract.status != ContractStatus.EXPIRED }
                }
            )
            19 -> downstream.emit(
                mapResult<User, List<*>>(value) {
                    // A null preferences or null bookmarks yields an empty list instead of null.
                    it.preferences?.bookmarks ?: emptyList<Any>()
                }
            )
            20, 21 -> {
                val wrapped = value as Result<*>
                downstream.emit(
                    when (wrapped) {
                        is Success<*> -> {
                            // A Success with a null redirectUrl becomes an UNKNOWN Failure, so a
                            // forwarded Success always carries non-null text.
                            val text = (wrapped.value as MandateActivationData).redirectUrl
                            if (text != null) {
                                Success(text)
                            } else {
                                Failure(null, ErrorCode.UNKNOWN)
                            }
                        }
                        is Failure -> Failure(null, wrapped.error)
                        Loading -> Loading
                    }
                )
            }
            // Pairs whether the payment mean is VALID with the payment mean itself.
            22 -> downstream.emit(mapResult<PaymentMean, Pair<Boolean, PaymentMean>?>(value) { Pair(it.validity == ValidityStatus.VALID, it) })
            23 -> downstream.emit(mapResult<PaymentMean, Boolean?>(value) { it.defaultMean })
            // Emits nothing itself; value must be a Flow, and all of its elements go downstream
            // through collectFrom.
            24 -> collectFrom(value as Flow<Any?>)
            // Indexes 25, 27, 28 and the else branch only wrap the raw value, so they never
            // produce Failure or Loading.
            25 -> downstream.emit(Success(value as List<Any?>))
            26 -> downstream.emit(
                if (value as Boolean) {
                    Success(true)
                } else {
                    Failure(true, Throwable())
                }
            )
            27 -> downstream.emit(Success(value as Boolean))
            28 -> downstream.emit(Success(value as List<Any?>))
            else -> downstream.emit(Success(value as Map<String, Any?>))
        }
    }

    /**
     * Keeps only acceptances of type CGUV; a null termsAcceptance list gives a Success with an
     * empty list.
     */
    private fun filterCguvTerms(value: Any?): Result<List<TermsAcceptance>> =
        when (val wrapped = value as Result<*>) {
            is Success<*> -> Success(
                ((wrapped.value as User).termsAcceptance ?: emptyList())
                    .filter { it.type == TermsType.CGUV }
            )
            is Failure -> Failure(null, wrapped.error)
            Loading -> Loading
        }

    /**
     * The first element holds a ready flag and the trackId, and the second holds the URL to
     * follow. A card with a non-blank redirect "x" gives (Success((false, trackId)), "x"), while a
     * null or blank one gives (Success((true, trackId)), null).
     */
    private fun mapEmailState(value: Any?): Pair<Result<Pair<Boolean, String>>, String?> {
        @Suppress("UNCHECKED_CAST")
        val wrapped = value as Result<CardInformation>
        return when (wrapped) {
            is Success -> {
                val card = wrapped.value
                val redirectUrl = card.activationData?.secureModeRedirectUrl
                if (!redirectUrl.isNullOrBlank()) {
                    Pair(Success(Pair(false, card.trackId)), card.activationData?.secureModeRedirectUrl)
                } else {
                    Pair(Success(Pair(true, card.trackId)), null)
                }
            }
            is Failure -> Pair(Failure(null, wrapped.error), null)
            Loading -> Pair(Loading, null)
        }
    }

    /**
     * Applies transform only to a Success payload cast to T, rebuilds a Failure with null data and
     * its error, and passes Loading through. Because T is not reified, a wrong T fails inside
     * transform, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <T, R> mapResult(
        value: Any?,
        transform: (T) -> R,
    ): Result<R> =
        when (val wrapped = value as Result<*>) {
            is Success<*> -> Success(transform(wrapped.value as T))
            is Failure -> Failure(null, wrapped.error)
            Loading -> Loading
        }
}
