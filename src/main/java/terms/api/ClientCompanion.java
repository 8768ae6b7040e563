// Written from its caller (terms/api/Client.Companion), like api/service/ChargingApiCompanion.
package terms.api;

/**
 * An empty singleton whose one shared instance is held in INSTANCE.
 */
public final class ClientCompanion {
    public static final ClientCompanion INSTANCE = new ClientCompanion();
}
