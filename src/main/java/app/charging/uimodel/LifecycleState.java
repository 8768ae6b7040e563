// Written from its callers (PurchasesViewModel2.lifecycleState starts ACTIVE; ChargeMonitoringFragment sets INACTIVE when the screen stops, and PeriodicRefreshTask stops refreshing then).
package app.charging.uimodel;

/**
 * A plain two-value flag with no data, compared by identity because enum constants are singletons.
 */
public enum LifecycleState {
    ACTIVE,
    INACTIVE
}
