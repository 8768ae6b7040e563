// Written from its caller (com/draririo/ev/msp/fragments/ModificationBacsFragment launches it in the BACS view model's scope
// with the form's mandate, as ServiceFetch does for SEPA).
package app.viewmodel

import app.domain.Mandate
import app.result.Result
import app.ui3.ModificationBacsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/** Registers a BACS mandate (POST accounts/{id}/mandates/bacs: sort code, account number) and posts its signing page's
 *  address for the screen to open, or the failure's message. */
class PaymentMethodLoadSuspend(
    private val owner: MandateViewModel2,
    private val mandate: Mandate,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs once as a coroutine body. updateContact is called with the mandate and a fixed return
     * address, and its result is treated as a flow of string results. Each emission goes through
     * Result.handle: a Success's page address becomes ModificationBacsResult on the owner's state,
     * and a Failure becomes a MessageState wrapping FlowFailed with the error's message, which may
     * be null. Loading emissions post nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.saveMandateInformation.updateContact(mandate, "https://redirect.example") as Flow<Result<String>>).collect {
            it.handle({ page -> owner.state.value = ModificationBacsResult(page) }, { error ->
                owner.state.value = MessageState(FlowFailed(error?.message))
            })
        }
    }
}
