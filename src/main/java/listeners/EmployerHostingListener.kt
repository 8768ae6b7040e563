// Written from its callers (app/ui/adapters/EmployerHostingNetworkAdapter: listener.onAction(EmployerHostingAction.X.INSTANCE, network);
// EmployerHostingFragment is the listener, as contracts.EmployerHostingContract): what a network row asks the employer hosting screen to do.
package listeners

import com.draririo.ev.msp.domain.models.EmployerHostingNetwork

/**
 * One entry point for every row action; the action is untyped, so the listener must check which
 * action object it received.
 */
interface EmployerHostingListener {
    fun onAction(action: Any, network: EmployerHostingNetwork)
}
