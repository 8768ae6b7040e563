// Written from its callers (app/sync/ActivateAccountCodeSuspend: the flow body of its lost UserFlowContinuation): the account
// activation by code (AccountApi.activate, canal MOBILE), emitting the activated user.
package app.flows

import com.draririo.ev.msp.api.models.account.UserModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

/**
 * Runs MobileActivationFlow through RecoveringInvoker.runWithRecovery and casts its result to
 * UserModel. It then emits the user that userModelMapper.mapUser builds from that model, as the
 * flow's one value. A result of any other type throws ClassCastException before anything is
 * emitted.
 */
internal suspend fun ActivatedUserFlow(collector: FlowCollector<Any?>, repository: AccountRepository, code: String) {
    val model = RecoveringInvoker.runWithRecovery { MobileActivationFlow(repository, code)() } as UserModel
    collector.emit(repository.userModelMapper.mapUser(model))
}
