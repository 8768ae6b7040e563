// Written from its callers (ConnectorSelectorAdapter holds the filter screen as its listener; ConnectorClickListener casts it back to ChargingLocationFilterFragment).
package listeners;

/**
 * Marker interface with no methods; implementers are reached by casting the held object.
 */
public interface ConnectorSelectionListener {
}
