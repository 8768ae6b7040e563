// Written from its callers (ChargeTransactionAdapter posts it on its event, ChargeMonitoringEventHandler kind 2 reacts): an action on a charge row.
package app.ui.event;

/**
 * A marker interface with no methods, so any class can implement it.
 */
public interface ChargeItemAction {
}
