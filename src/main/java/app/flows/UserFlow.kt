/*
 * Fetches the user for an account, maps the API model to a domain User and emits it once; a result
 * of another type makes the cast throw.
 */
package app.flows

import com.draririo.ev.msp.api.models.account.UserModel
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun UserFlow(
    collector: FlowCollector<User>,
    clients: AccountRepository,
    accountId: String,
) {
    val model = RecoveringInvoker.runWithRecovery {
        clients.api.getUser(accountId = accountId)
    } as UserModel

    collector.emit(clients.userModelMapper.mapUser(model))
}
