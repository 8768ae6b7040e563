// Written from its callers (ServiceProductMapper holds it as billingPeriodicityModelMapper and calls nothing on it).
package app.mapper;

/**
 * Empty final class; new instances carry no data and no behavior.
 */
public final class BillingPeriodicityMapper {
}
