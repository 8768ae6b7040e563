// Written from its caller (api/service/OrderApi.Companion), like ChargingApiCompanion.
package api.service;

/**
 * Holds its one shared instance in INSTANCE; the class has no state.
 */
public final class AuthenticationChecker {
    public static final AuthenticationChecker INSTANCE = new AuthenticationChecker();
}
