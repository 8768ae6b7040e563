/*
 * A LinkEvent subtype that pairs a required Connector with an int position, both of which are used
 * for equality and hashing.
 */
package app.ui.event;

import app.domain.Connector;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateSelectedConnector extends LinkEvent {
    public final Connector connector;
    public final int position;

    public UpdateSelectedConnector(Connector connector, int position) {
        // Only connector is checked; position may be any int, including negative values.
        Intrinsics.checkNotNullParameter(connector, "connector");
        this.connector = connector;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSelectedConnector)) {
            return false;
        }
        UpdateSelectedConnector updateSelectedConnector = (UpdateSelectedConnector) obj;
        // The connector is compared with its own equals through Intrinsics.areEqual, while
        // position is compared as a primitive.
        if (!Intrinsics.areEqual(this.connector, updateSelectedConnector.connector) || this.position != updateSelectedConnector.position) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the connector hash times 31 plus the position; for example, a connector hash
        // of 2 and position 3 give 65.
        return (this.connector.hashCode() * 31) + this.position;
    }

    @Override
    public final String toString() {
        return "UpdateSelectedConnector(connector=" + this.connector + ", position=" + this.position + ")";
    }
}
