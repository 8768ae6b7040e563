// Written from its caller (api/service/BillingApi.Companion), like ChargingApiCompanion.
package api.service;

/**
 * Holds its one shared instance in INSTANCE; the class has no state.
 */
public final class BillingApiCompanion {
    public static final BillingApiCompanion INSTANCE = new BillingApiCompanion();
}
