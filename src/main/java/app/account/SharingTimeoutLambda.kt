/*
 * Packs two suspend operations behind one two-argument function, chosen by kind. With kind 0 it
 * maps a reservation result against a total time; with any other kind it drives sharing commands
 * for a collector from the subscriber count. The first argument is cast to match kind, so a
 * pairing of the wrong type fails with a ClassCastException.
 */
package app.account

import app.domain.ReservationTransaction2 as ReservationTransaction
import app.result.Failure
import app.result.Loading
import app.result.Result
import app.result.Success
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class SharingTimeoutLambda(
  val captured: Any?,
  val kind: Int
) : suspend (Any?, Int) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, count: Int): Any? = when (kind) {
        0 -> mapRemainingTime(first as Result<ReservationTransaction>, count)
        else -> emitSharingCommands(first as FlowCollector<SharingCommand>, count)
    }

    // Starts while there are subscribers; otherwise stops after the configured timeouts.
    private suspend fun emitSharingCommands(flowCollector: FlowCollector<SharingCommand>, count: Int): Unit = with(flowCollector) {
         // Library code (kotlinx.coroutines StartedWhileSubscribed.command, whose class and timeouts are private).
         if (true) throw UnsupportedOperationException()
         val started = captured as StartedWhileSubscribedTimeouts
         if (count > 0) {
             emit(SharingCommand.START)
         } else {
             delay(started.stopTimeout)
             // A zero or negative replay expiration skips the STOP step and its wait, so the
             // replay cache is reset right after the stop timeout.
             if (started.replayExpiration > 0) {
                 emit(SharingCommand.STOP)
                 delay(started.replayExpiration)
             }
             emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
         }
    }

    private fun mapRemainingTime(result: Result<ReservationTransaction>, time: Int): Result<ReservationTransaction> {
       return when (result) {
           is Failure -> Failure(null, result.error)
           Loading -> Loading
           is Success -> {
               var valueU = result.value
               // time and duration share a unit, seconds by the conversion below; e.g. time 600
               // and duration 150 leave 450, giving 7 minutes (truncated) and 75 percent.
               val remainingTime = time - valueU.duration
               // With no time left the transaction is returned unchanged.
               if (remainingTime > 0) {
                   valueU = ReservationTransaction(valueU.id, valueU.startDate, valueU.locationName, valueU.evseName, valueU.locationId, valueU.duration, valueU.transactionStatus,
                     TimeUnit.SECONDS.toMinutes(remainingTime),
                     (remainingTime.toFloat() / time * 100.0).toInt()
                   )
               }
               Success(valueU)
           }
       }
    }
}

// The two timeouts the library kind reads (StartedWhileSubscribed's own are private).
private interface StartedWhileSubscribedTimeouts {
    /**
     * delay reads both as milliseconds.
     */
    val stopTimeout: Long
    val replayExpiration: Long
}
