/*
 * Single shared instance, exposed by ChargingApi as its Companion field.
 */
package api.service;

public final class ChargingApiCompanion {
    public static final ChargingApiCompanion INSTANCE = new ChargingApiCompanion();
}
