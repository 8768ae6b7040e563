package telemetry;

import com.mapbox.common.TelemetryUtils;
import com.mapbox.maps.module.MapTelemetry;

public abstract class TelemetryHelper {

    /**
     * Returns the telemetry events collection state.
     *
     * @param telemetry the telemetry component
     * @return the state of the telemetry events collection.
     */
    public static boolean isEventsCollectionEnabled(
            MapTelemetry telemetry) {
        // The telemetry argument is never read; the result comes only from the process-wide
        // collection state.
        return TelemetryUtils.getEventsCollectionState();
    }
}
