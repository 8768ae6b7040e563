/*
 * Turns a stream of transaction-history results into results for a downstream collector, choosing
 * one of two shapes by a fixed mode. Each incoming Success, Failure or Loading is mapped and
 * passed on right away, so downstream gets one emission for each upstream one. In mode 0 the list
 * shrinks to its first charge transaction or fresh reservation, wrapped as a typed transaction.
 * Every other mode keeps the three supported types and pairs them with a flag saying whether the
 * source list was empty.
 */
package app.account

import app.domain.LocalChargeTransaction
import app.domain.RemoteChargeTransaction
import app.domain.ReservationTransaction
import com.draririo.ev.msp.domain.models.Type as TransactionType
import com.draririo.ev.msp.domain.models.PurchaseChargeData
import com.draririo.ev.msp.domain.models.TransactionHistory
import app.result.Failure
import app.result.Loading
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The mode is fixed for each instance, so every emission from one collector takes the same branch
 * below.
 */
class HistoryFilterCollector(
    private val downstream: FlowCollector<Result<*>>,
    private val owner: UserLocationsUseCase,
    private val mode: Int,
) :
    FlowCollector<Result<List<TransactionHistory>>> {
    // Mode 0 emits the first usable transaction; any other mode emits the filtered list and whether the source was empty.
    override suspend fun emit(value: Result<List<TransactionHistory>>) {
        when (mode) {
            0 -> {
                return downstream.emit(kotlin.run {
                    when (value) {
                        is Success -> {
                            value.value.filterNot { item ->
                                when (item.type) {
                                    // A reservation survives only if it has a start date, is less
                                    // than 24 whole hours old and has a non-empty orderId;
                                    // filterNot drops any item for which this returns true.
                                    TransactionType.EVSE_RESERVATION -> {
                                        when {
                                            item.startingDate == null -> true
                                            // toHours truncates, so a reservation started 23 h 59
                                            // min ago gives 23 and is kept, while one started 24 h
                                            // 5 min ago gives 24 and is dropped.
                                            TimeUnit.MILLISECONDS.toHours(Calendar.getInstance().time.time - item.startingDate.time) >= 24 -> true
                                            item.orderId.isNullOrEmpty() -> true
                                            else -> false
                                        }
                                    }
                                    // Charge transactions are kept with no date or orderId check,
                                    // and every other type is dropped.
                                    TransactionType.LOCAL_CHARGE_TRANSACTION -> false
                                    TransactionType.REMOTE_CHARGE_TRANSACTION -> false
                                    else -> true
                                }
                            }.firstOrNull()?.let {
                                val purchaceChargeData = PurchaseChargeData(it.orderId)
                                val mapped = when (it.type) {
                                    TransactionType.REMOTE_CHARGE_TRANSACTION -> RemoteChargeTransaction(purchaceChargeData)
                                    TransactionType.LOCAL_CHARGE_TRANSACTION -> LocalChargeTransaction(purchaceChargeData)
                                    TransactionType.EVSE_RESERVATION -> ReservationTransaction(purchaceChargeData)
                                    else -> throw IllegalArgumentException("unknown type")
                                }
                                // When nothing survives, downstream gets a Failure carrying an
                                // "Empty List" error rather than a null.
                                Success(mapped)
                            } ?: Failure(
                                error = IllegalArgumentException("Empty List")
                            )
                        }
                        is Failure -> Failure(error = value.error)
                        Loading -> Loading
                    }
                })
            }
            else -> {
                return downstream.emit(
                    kotlin.run {
                        when (value) {
                            is Success -> {
                                Success(
                                    value.value.filter { item ->
                                        when (item.type) {
                                            TransactionType.EVSE_RESERVATION -> true
                                            TransactionType.LOCAL_CHARGE_TRANSACTION -> true
                                            // The flag comes from the unfiltered list:
                                            // [reservation, other] gives ([reservation], false), a
                                            // list of only other types gives ([], false), and an
                                            // empty list gives ([], true); a failure still carries
                                            // ([], true) as its errorType.
                                            TransactionType.REMOTE_CHARGE_TRANSACTION -> true
                                            else -> false
                                        }
                                    } to value.value.isEmpty()
                                )
                            }
                            is Failure -> Failure(
                                error = value.error,
                                errorType = emptyList<TransactionHistory>() to true
                            )
                            Loading -> Loading
                        }
                    }
                )
            }
        }
    }
}
