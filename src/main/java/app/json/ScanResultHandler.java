// Written from its callers (ChargingStationRepository holds it and calls nothing on it; DI builds ScanResultHandler()).
package app.json;

/**
 * Has no members, so an instance carries no state or behaviour.
 */
public final class ScanResultHandler {
}
