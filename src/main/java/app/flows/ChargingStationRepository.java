/*
 * Holds two API clients, a ChargingApi and a RawApi, together with location, EVSE, search-result
 * and station mappers, a scan result handler, a scan redirection mapper and an SLF4J logger. All
 * eight arguments are null-checked in parameter order before any assignment, and the logger is
 * made last from the class's simple name.
 */
package app.flows;

import api.service.ChargingApi;
import api.service.RawApi;
import app.json.ScanResultHandler;
import app.mapper.ChargingStationModelMapper;
import app.mapper.EvseMapper;
import app.mapper.LocationMapper2;
import app.mapper.ScanRedirectionObjectMapper;
import app.mapper.SearchingResultModelMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingStationRepository {
    public final ChargingApi api;
    /**
     * A second client kept apart from api under the name scanApi; both are required non-null at
     * construction.
     */
    public final RawApi scanApi;
    public final LocationMapper2 locationMapper;
    public final EvseMapper evseModelMapper;
    public final SearchingResultModelMapper searchingResultModelMapper;
    public final ChargingStationModelMapper chargingStationModelMapper;
    /**
     * The only collaborator here drawn from the app.json package rather than app.mapper or
     * api.service.
     */
    public final ScanResultHandler scanResultHandler;
    public final ScanRedirectionObjectMapper scanRedirectionObjectMapper;
    public final Logger logger;

    public ChargingStationRepository(ChargingApi api, RawApi scanApi, LocationMapper2 locationMapper, EvseMapper evseModelMapper, SearchingResultModelMapper searchingResultModelMapper, ChargingStationModelMapper chargingStationModelMapper, ScanResultHandler scanResultHandler, ScanRedirectionObjectMapper scanRedirectionObjectMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(scanApi, "scanApi");
        Intrinsics.checkNotNullParameter(locationMapper, "locationMapper");
        Intrinsics.checkNotNullParameter(evseModelMapper, "evseModelMapper");
        Intrinsics.checkNotNullParameter(searchingResultModelMapper, "searchingResultModelMapper");
        Intrinsics.checkNotNullParameter(chargingStationModelMapper, "chargingStationModelMapper");
        Intrinsics.checkNotNullParameter(scanResultHandler, "scanResultHandler");
        Intrinsics.checkNotNullParameter(scanRedirectionObjectMapper, "scanRedirectionObjectMapper");
        this.api = api;
        this.scanApi = scanApi;
        this.locationMapper = locationMapper;
        this.evseModelMapper = evseModelMapper;
        this.searchingResultModelMapper = searchingResultModelMapper;
        this.chargingStationModelMapper = chargingStationModelMapper;
        this.scanResultHandler = scanResultHandler;
        this.scanRedirectionObjectMapper = scanRedirectionObjectMapper;
        // Logger name resolves to "ChargingStationRepository"; it is created per instance and is
        // the only field not taken from the constructor.
        this.logger = LoggerFactory.getLogger(ChargingStationRepository.class.getSimpleName());
    }
}
