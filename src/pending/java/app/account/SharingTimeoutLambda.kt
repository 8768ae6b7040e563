package app.account

import app.model.ReservationTransaction
import app.result.Result
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StartedWhileSubscribed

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
         val started = captured as StartedWhileSubscribed
         // Any positive subscriber count starts sharing immediately, cancelling a pending stop
         // sequence.
         if (count > 0) {
             emit(SharingCommand.START)
         } else {
             // With zero subscribers, waits stopTimeout, then optionally STOP and waits
             // replayExpiration before clearing the replay cache.
             delay(started.stopTimeout)
             // A zero replayExpiration skips the plain STOP and clears the replay cache right
             // after the stop timeout.
             if (started.replayExpiration > 0) {
                 emit(SharingCommand.STOP)
                 delay(started.replayExpiration)
             }
             emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
         }
    }

    private fun mapRemainingTime(result: Result<ReservationTransaction>, time: Int): Result<ReservationTransaction> {
       return when (result) {
           is Result.Failure -> Result.Failure(null, result.error)
           is Result.Success -> {
               var valueU = result.value
               // Example: time 600 and elapsedTime 150 give 450 remaining, timeout 7 minutes,
               // percentage 75.
               val remainingTime = time - valueU.elapsedTime
               // Expired or zero remaining time leaves the transaction unchanged rather than
               // writing negative values.
               if (remainingTime > 0) {
                   valueU = valueU.copy(
                     timeout = TimeUnit.SECONDS.toMinutes(remainingTime),
                     timeoutPercentage = (remainingTime.toFloat() / time * 100.0).toInt()
                   )
               }
               Result.Success(valueU)
           }
       }
    }
}
