// Written from its callers: ChargeMonitoringFragment implements it and ChargeTransactionAdapter keeps it as the target of its rows' actions.
package app.listeners;

/**
 * Declares no methods; it only types the target of the rows' actions.
 */
public interface ChargeMonitoringListener {
}
