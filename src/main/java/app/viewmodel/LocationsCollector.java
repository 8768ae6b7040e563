/*
 * Collects each reload of charging locations for ChargingMapViewModel as a pair of a Result and an
 * optional filter. On success it stores the full list in the view model. When the filter is
 * enabled, it narrows a copy by power, availability, connector type and parking restrictions. It
 * then sets the filter icon and displayed list, selects the query and posts the next reload. On
 * failure it shows a message unless the reload was automatic, blanks availability after an
 * automatic reload that found no location, and reposts automatic reloads. Each emission ends by
 * stopping the refresh or loading indicator, as the two flags choose.
 */
package app.viewmodel;

import com.draririo.ev.msp.api.CustomHttpError;
import com.draririo.ev.msp.domain.models.ChargingLocationFilter;
import com.draririo.ev.msp.domain.models.Location;
import com.draririo.ev.msp.slms.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.domain.ChargingStation;
import app.domain.Connector;
import app.domain.Evse;
import app.domain.ConnectorStatus;
import app.error.LocationNotFoundException;
import app.main.SingleLiveEvent;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.DisplayChargingLocations;
import events.ShowMessage;
import events.ShowError;
import events.EnableFilterIcon;
import events.DisableFilterIcon;
import app.ui.event.LocationEvent;
import events.ShowLoading;
import events.SetRefreshing;
import events.ResetSearch;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class LocationsCollector implements FlowCollector {

    /**
     * Its locations, events, mainHandler and lifecycleHandler fields are read and written by this
     * collector.
     */
    public final ChargingMapViewModel viewModel;

    /**
     * When true, a success also sets ResetSearch, and the end sets SetRefreshing(false) instead of
     * ShowLoading(false).
     */
    public final boolean isManualRefresh;

    /**
     * Passed to selectLocation after every successful load.
     */
    public final String query;

    /** True when the locations were reloaded by the periodic refresh. */
    public final boolean isAutoRefresh;

    public LocationsCollector(ChargingMapViewModel viewModel, boolean isManualRefresh, String query, boolean isAutoRefresh) {
        this.viewModel = viewModel;
        this.isManualRefresh = isManualRefresh;
        this.query = query;
        this.isAutoRefresh = isAutoRefresh;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // First is the locations Result; second is the ChargingLocationFilter, or null when none
        // is set.
        Pair pair = (Pair) value;
        Result result = (Result) pair.getFirst();
        boolean isSuccess = result instanceof Success;
        LocationEvent filterActive = EnableFilterIcon.INSTANCE;
        LocationEvent filterInactive = DisableFilterIcon.INSTANCE;
        boolean isManualRefresh = this.isManualRefresh;
        boolean isAutoRefresh = this.isAutoRefresh;
        ChargingMapViewModel viewModel = this.viewModel;
        Object second = pair.getSecond();
        if (isSuccess) {
            // The unfiltered list is kept, so a later failed automatic reload can rebuild the
            // display from it.
            viewModel.locations = (List) ((Success) result).value;
            ChargingLocationFilter filter = (ChargingLocationFilter) second;
            SingleLiveEvent events = viewModel.events;
            List list;
            if (filter != null) {
                boolean active = filter.filterEnabled;
                // The icon follows filterEnabled, so a filter that exists but is off still turns
                // the icon off.
                events.setValue(!active ? filterInactive : filterActive);
                list = viewModel.locations;
                // A disabled filter leaves the full list for display.
                if (active) {
                    Iterable iterable = (Iterable) list;
                    ArrayList powerMatches = new ArrayList<>();
                    for (Object item : iterable) {
                        int power = ((Location) item).locationMaxPower;
                        // A location is dropped only when its maximum power is known and below the
                        // minimum: with a minimum of 22, a power of 11 is dropped, while 50 and -1
                        // are kept.
                        if (power < filter.minimalPower && power != -1) {
                            continue;
                        }
                        powerMatches.add(item);
                    }
                    ArrayList filtered = new ArrayList<>();
                    list = filtered;
                    for (Location location : (ArrayList<Location>) powerMatches) {
                        // Each kept location is rebuilt with only the stations that still hold a
                        // matching EVSE.
                        ArrayList stations = new ArrayList<>();
                        List locationStations = location.chargingStations;
                        if (locationStations != null) {
                            for (ChargingStation station : (List<ChargingStation>) locationStations) {
                                ArrayList matchingEvses = new ArrayList<>();
                                List evses = station.evses;
                                Collection collection;
                                if (evses != null) {
                                    Iterable evseIterable = (Iterable) evses;
                                    ArrayList kept = new ArrayList<>();
                                    collection = kept;
                                    evseLoop: for (Object item : evseIterable) {
                                        Evse evse = (Evse) item;
                                        boolean onlyAvailable = filter.availableEnabled;
                                        // This reduces to: when availableEnabled is set, skip any
                                        // EVSE whose status is not AVAILABLE; when it is off,
                                        // status does not matter.
                                        if ((!onlyAvailable || evse.status != ConnectorStatus.AVAILABLE) && onlyAvailable) {
                                            continue;
                                        }
                                        List connectorTypes = filter.connectorPreferences;
                                        // An empty preference list accepts every EVSE; otherwise
                                        // an EVSE with null or no connectors is skipped.
                                        if (!connectorTypes.isEmpty()) {
                                            List connectors = evse.connectors;
                                            if (connectors == null) {
                                                continue;
                                            }
                                            Iterable connectorIterable = (Iterable) connectors;
                                            if (connectorIterable instanceof Collection && ((Collection) connectorIterable).isEmpty()) {
                                                continue;
                                            }
                                            Iterator iterator = connectorIterable.iterator();
                                            // Keep the EVSE only if one of its connectors has a requested type.
                                            do {
                                                if (!iterator.hasNext()) {
                                                    continue evseLoop;
                                                }
                                            } while (!connectorTypes.contains(((Connector) iterator.next()).type));
                                        }
                                        List capabilities = filter.parkingRestrictions;
                                        // Every requested restriction must appear in the EVSE's
                                        // own list: requesting A and B keeps an EVSE with A, B and
                                        // C but skips one with only A or with a null list.
                                        if (!capabilities.isEmpty()) {
                                            List evseCapabilities = evse.parkingRestrictions;
                                            if (evseCapabilities == null || !evseCapabilities.containsAll((Collection) capabilities)) {
                                                continue;
                                            }
                                        }
                                        kept.add(item);
                                    }
                                } else {
                                    // A station with null EVSEs has no matches and is left out.
                                    collection = EmptyList.INSTANCE;
                                }
                                matchingEvses.addAll(collection);
                                // Only stations with at least one matching EVSE are kept, rebuilt
                                // with the same id, status and vendor id but the narrowed EVSE
                                // list; a null id fails the check.
                                if (!matchingEvses.isEmpty()) {
                                    String id = station.id;
                                    Intrinsics.checkNotNullParameter(id, "id");
                                    String status = station.status;
                                    String vendorId = station.vendorId;
                                    stations.add(new ChargingStation(id, status, matchingEvses, vendorId));
                                }
                            }
                        }
                        // A location with no surviving station is dropped from the filtered list.
                        if (!stations.isEmpty()) {
                            String availability = location.numberOfAvailability;
                            // An unknown count stays "?"; otherwise it is recounted over the
                            // filtered EVSEs, so two stations with 3 kept EVSEs, 2 of them
                            // AVAILABLE, give "2".
                            if (!Intrinsics.areEqual(availability, "?")) {
                                int available = 0;
                                for (ChargingStation station : (ArrayList<ChargingStation>) stations) {
                                    List evses = station.evses;
                                    if (evses != null) {
                                        for (Evse evse : (List<Evse>) evses) {
                                            if (evse.status == ConnectorStatus.AVAILABLE) {
                                                available++;
                                            }
                                        }
                                    }
                                }
                                availability = String.valueOf(available);
                            }
                            // The copy carries the recounted availability, the filtered stations
                            // and their count.
                            filtered.add(Location.copy(location, availability, stations, stations.size(), null, 1029119));
                        }
                    }
                }
            } else {
                // No filter means the icon is off and the full list is shown.
                events.setValue(filterInactive);
                list = viewModel.locations;
            }
            // Order on success: filter icon, list, optional ResetSearch, then the selection and
            // the next reload.
            events.setValue(new DisplayChargingLocations(list));
            if (isManualRefresh) {
                events.setValue(ResetSearch.INSTANCE);
            }
            viewModel.selectLocation(this.query, false);
            // Schedule the next refresh in five minutes.
            viewModel.mainHandler.postDelayed(viewModel.lifecycleHandler, 300000L);
        } else if (result instanceof Failure) {
            Failure failure = (Failure) result;
            ChargingLocationFilter filter = (ChargingLocationFilter) second;
            Throwable error = failure.error;
            SingleLiveEvent events = viewModel.events;
            // Automatic reloads never show a message, and only a CustomHttpError shows one; other
            // errors show nothing here.
            if (!isAutoRefresh && error instanceof CustomHttpError) {
                int statusCode = ((CustomHttpError) error).getStatusCode();
                int notFoundMessage = R.string.map_fragment_error_dialog_location_not_found;
                // A 500 becomes a ShowError with the technical message, since 500 never equals
                // 404; any other code becomes a ShowMessage, with the not-found text for 404 and
                // the technical text otherwise, for example for 503.
                if (statusCode == 500) {
                    Intrinsics.checkNotNullParameter(error, "initial");
                    int messageId = !(error instanceof CustomHttpError) || ((CustomHttpError) error).getStatusCode() != 404
                            ? R.string.technical_error_message : notFoundMessage;
                    events.setValue(new ShowError(messageId));
                } else {
                    Intrinsics.checkNotNullParameter(error, "initial");
                    Integer messageId = !(error instanceof CustomHttpError) || ((CustomHttpError) error).getStatusCode() != 404
                            ? R.string.technical_error_message : notFoundMessage;
                    events.setValue(new ShowMessage(messageId));
                }
            }
            // On a background refresh, mark every location's availability as unknown.
            if (isAutoRefresh && failure.error instanceof LocationNotFoundException) {
                // The list rebuilt here is the last stored unfiltered one, so the active filter is
                // not applied to it.
                Iterable iterable = (Iterable) viewModel.locations;
                int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList list = new ArrayList<>(capacity);
                for (Location location : (Iterable<Location>) iterable) {
                    // Each copy gets "?" availability, no stations and a count of zero, in the
                    // same argument order as the success path.
                    list.add(Location.copy(location, "?", null, 0, null, 1047551));
                }
                events.setValue(new DisplayChargingLocations(list));
            }
            // Only automatic reloads are reposted on failure; after a failed manual or first load,
            // no next reload is posted here.
            if (isAutoRefresh) {
                viewModel.mainHandler.postDelayed(viewModel.lifecycleHandler, 300000L);
            }
            // The filter icon is restored from the filter, and is off when the filter is null.
            events.setValue(filter != null ? !filter.filterEnabled ? filterInactive : filterActive : filterInactive);
        }
        SingleLiveEvent events = viewModel.events;
        // An automatic reload touches neither indicator.
        if (isManualRefresh) {
            events.setValue(new SetRefreshing(false));
        } else if (!isAutoRefresh) {
            events.setValue(new ShowLoading(false));
        }
        return Unit.INSTANCE;
    }
}
