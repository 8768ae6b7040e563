/*
 * Converts an API location model into the domain Location, copying identity, address and
 * coordinates and deriving summary values from the nested charging stations. The static
 * reduceAvailability folds each evse status into 1, 0 or -1, combines them per station and then
 * across stations, and renders the total or "?". toLocation calls it, maps stations through the
 * injected charging station mapper, counts evses, detects reservation products and resolves the
 * CPO id from fixed strings. Id, latitude and longitude are required; most other fields pass
 * through as null when absent.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.AddressLocationModel;
import com.draririo.ev.msp.api.models.ChargingStationModel;
import com.draririo.ev.msp.api.models.CoordinatesModel;
import com.draririo.ev.msp.api.models.EvseModel;
import com.draririo.ev.msp.api.models.EvseStatusTypeModel;
import com.draririo.ev.msp.api.models.LocationModel;
import com.draririo.ev.msp.api.models.product.ProductModel;
import com.draririo.ev.msp.api.models.product.ProductTypeModel;
import com.draririo.ev.msp.domain.models.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.domain.ChargingStation;
import app.domain.CpoId;
import app.domain.DataSource;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts Model into Domain specific object
 */
public final class LocationMapper2 {
    /**
     * Converts each ChargingStationModel in toLocation; its failures are swallowed per station.
     */
    public final ChargingStationModelMapper chargingStationMapper;
    public final CpoMapper cpoMapper;

    /**
     * Both collaborators are null-checked before assignment.
     */
    public LocationMapper2( ChargingStationModelMapper chargingStationModelMapper,  CpoMapper cpoMapper) {
        Intrinsics.checkNotNullParameter(chargingStationModelMapper, "chargingStationModelMapper");
        Intrinsics.checkNotNullParameter(cpoMapper, "cpoMapper");

       
        this.chargingStationMapper = chargingStationModelMapper;
        this.cpoMapper = cpoMapper;
    }

    // Availability values: 1 = free, 0 = not free, -1 = unknown.
    // Known values are summed; an unknown value is ignored unless both are unknown.
    public static String reduceAvailability(List stations) {
        // Stays null unless at least one station availability is reduced, which later renders as
        // "?".
        Integer total = null;
        ArrayList stationAvailabilities;
        if (stations != null) {
            // Sizes the list to the station count, or 10 if the argument is not a Collection.
            stationAvailabilities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stations, 10));
            for (ChargingStationModel station : (Iterable<ChargingStationModel>) stations) {
                Collection<EvseModel> evses = station.getEvses();
                int stationAvailability;
                // A station with a null or empty evse list counts as unknown (-1), so only
                // stations that have evses reach the reduce below.
                if (evses != null && !evses.isEmpty()) {
                    List<EvseModel> stationEvses = station.getEvses();
                    if (stationEvses != null) {
                        ArrayList<Integer> evseAvailabilities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stationEvses, 10));
                        for (EvseModel evse : stationEvses) {
                            EvseStatusTypeModel status = evse.getStatus();
                            int evseAvailability;
                            // A missing status counts as unknown.
                            if (status == null) {
                                evseAvailability = -1;
                            } else {
                                switch (status) {
                                    case AVAILABLE:
                                    // Only AVAILABLE and IDLE count as free; the eight statuses
                                    // below count as not free.
                                    case IDLE:
                                        evseAvailability = 1;
                                        break;
                                    case UNAVAILABLE:
                                    case OCCUPIED:
                                    case BLOCKED:
                                    case CHARGING:
                                    case INOPERATIVE:
                                    case OUTOFORDER:
                                    case REMOVED:
                                    case RESERVED:
                                        evseAvailability = 0;
                                        break;
                                    // Any other status constant counts as unknown rather than
                                    // failing.
                                    default:
                                        evseAvailability = -1;
                                        break;
                                }
                            }
                            evseAvailabilities.add(evseAvailability);
                        }

                        Iterator<Integer> evseIterator = evseAvailabilities.iterator();
                        if (!evseIterator.hasNext()) {
                            throw new UnsupportedOperationException("Empty collection can't be reduced.");
                        }
                        int reduced = evseIterator.next();
                        while (evseIterator.hasNext()) {
                            int next = evseIterator.next();
                            // Two unknowns stay unknown, two knowns add, and a mix keeps the known
                            // one via max. Example: evses [1, -1, 0, 1] reduce as 1, max(1,-1)=1,
                            // 1+0=1, 1+1=2, so the station reports 2 free.
                            reduced = reduced == -1 && next == -1 ? -1
                                    : next != -1 && reduced != -1 ? reduced + next
                                    : Math.max(reduced, next);
                        }
                        stationAvailability = reduced;
                    } else {
                        stationAvailability = -1;
                    }
                } else {
                    stationAvailability = -1;
                }
                // Each station contributes exactly one entry, so the list length equals the
                // station count.
                stationAvailabilities.add(Integer.valueOf(stationAvailability));
            }
        } else {
            stationAvailabilities = null;
        }

        // Turning an empty list into null means that no stations and a null argument both skip the
        // reduce and give "?", and the throw below is never reached.
        if (stationAvailabilities == null || stationAvailabilities.isEmpty()) {
            stationAvailabilities = null;
        }

        if (stationAvailabilities != null) {
            Iterator iterator = stationAvailabilities.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            int reduced = ((Number) iterator.next()).intValue();
            while (iterator.hasNext()) {
                int next = ((Number) iterator.next()).intValue();
                // Same rule as the evse reduce, applied to per-station totals. Example: stations
                // [2, -1, 0] give max(2,-1)=2, then 2+0=2; stations [-1, -1] stay -1.
                if (reduced != -1 || next != -1) {
                    if (next != -1 && reduced != -1) {
                        reduced += next;
                    } else {
                        reduced = Math.max(reduced, next);
                    }
                }
            }
            total = reduced;
        }

        // Returns the free count as text, including "0" when every known evse is taken; -1 or no
        // result becomes "?".
        return total != null && total.intValue() != -1 ? String.valueOf(total) : "?";
    }

    public final Location toLocation( LocationModel type) {
        // Throws for a null argument; the id check below then throws with its own message.
        Intrinsics.checkNotNullParameter(type, "type");
       
        String id = type.getId();

        if (id== null) {
            throw new NullPointerException("Location id should not be null");
        } else {
            String name = type.getName();

            String status = type.getStatus();

            AddressLocationModel address = type.getAddress();
            // Each address field is read through a fresh getAddress call and becomes null when
            // there is no address.
            String city = address != null ? address.getCity() : null;

            address = type.getAddress();
            String streetName = address != null ? address.getStreet() : null;

            address = type.getAddress();
            String streetNumber = address != null ? address.getStreetNumber() : null;

            address = type.getAddress();
            String countryName = address != null ? address.getCountry() : null;

            address = type.getAddress();
            String zip = address != null ? address.getZipCode() : null;

            CoordinatesModel coordinates = type.getCoordinates();
            // A missing coordinates object also ends here, so it reports "Latitude should not be
            // null".
            Double latitudeValue = coordinates != null ? coordinates.getLatitude() : null;
            if (latitudeValue == null) {
                throw new NullPointerException("Latitude should not be null");
            }
            double latitude = latitudeValue;
            coordinates = type.getCoordinates();
            Double longitudeValue = coordinates != null ? coordinates.getLongitude() : null;
            if (longitudeValue == null) {
                throw new NullPointerException("Longitude should not be null");
            }
            double longitude = longitudeValue;

            // Reduced from the raw station models, so stations that fail mapping below still count
            // toward availability.
            String aggregatedAvailability = reduceAvailability(type.getChargingStations());

            List<ChargingStationModel> stations = type.getChargingStations();

            ArrayList chargingStations;
            if (stations != null) {
                chargingStations = new ArrayList<>();
                // Keeps input order among the stations that map.
                for (ChargingStationModel stationModel : stations) {
                    ChargingStation station = null;
                    try {
                        // mapChargingStation returns a ChargingStation instance
                        station = this.chargingStationMapper.mapChargingStation(stationModel);
                    } catch (Throwable ignored) {
                        // stations that cannot be mapped are skipped
                    }

                    // A null result from the mapper is skipped just like an exception, so
                    // chargingStations can be shorter than the input list.
                    if (station != null) {
                        chargingStations.add(station);
                    }
                }
            } else {
                // Without a station list the domain receives null here, not an empty list, while
                // evseCount below still becomes 0.
                chargingStations = null;
            }

            int power = type.getLocationMaxPower();
            // Same call on the same station list as aggregatedAvailability, so both fields carry
            // the same text.
            String stationsAvailability = reduceAvailability(type.getChargingStations());

            List<ChargingStationModel> evseStations = type.getChargingStations();
            ArrayList allEvses = new ArrayList<>();
            if (evseStations != null) {
                for (ChargingStationModel stationModel : evseStations) {
                    List<EvseModel> evses = stationModel.getEvses();
                    if (evses != null) {
                        allEvses.addAll(evses);
                    }
                }
            }
            // Counts every evse across stations, skipping stations whose evse list is null.
            // Example: stations with 2, null and 3 evses give 5.
            int evseCount = allEvses.size();

            List<ChargingStationModel> reservationStations = type.getChargingStations();
            // Becomes true once any product on any evse has type RESERVATION; the loops keep
            // scanning without breaking, and later matches change nothing.
            boolean hasReservation = false;
            if (reservationStations != null) {
                for (ChargingStationModel stationModel : reservationStations) {
                    List<EvseModel> evses = stationModel.getEvses();
                    if (evses != null) {
                        for (EvseModel evse : evses) {
                            List<ProductModel> products = evse.getProducts();
                            if (products != null) {
                                for (ProductModel product : products) {
                                    if (product.getType() == ProductTypeModel.RESERVATION) {
                                        hasReservation = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                hasReservation = false;
            }

            String vendorId = type.getVendorId();

            String cpoCode = type.getCpoId();

            CpoId cpoId;
            // Switches on the string's hashCode and then confirms with equals, because different
            // strings can share a hash; a null id uses 0, which has no case, and lands in the
            // default.
            switch (cpoCode != null ? cpoCode.hashCode() : 0) {
                // Two different ids, this one and the third case, both resolve to CpoId.TE.
                case -1525725797:
                    if (cpoCode.equals("stad_brugge")) {
                        cpoId = CpoId.TE;
                        break;
                    }

                    cpoId = CpoId.Unknown;
                    break;
                case 654762994:
                    if (cpoCode.equals("aix-marseille-provence")) {
                        cpoId = CpoId.Amp;
                        break;
                    }

                    cpoId = CpoId.Unknown;
                    break;
                case -1164576158:
                    if (cpoCode.equals("agentschap")) {
                        cpoId = CpoId.TE;
                        break;
                    }

                    cpoId = CpoId.Unknown;
                    break;
                // Any unlisted or null id maps to CpoId.Unknown rather than failing.
                default:
                    cpoId = CpoId.Unknown;
            }

            // Stays null when the model has no address.
            String fullAddress = null;
            if (type.getAddress() != null) {
                address = type.getAddress();
                String numberPart = address != null ? address.getStreetNumber() : null;
                // Each present part gets a trailing space and a missing part becomes empty, so
                // gaps leave no double spaces.
                numberPart = numberPart != null ? numberPart.concat(" ") : "";

                address = type.getAddress();
                String streetPart = address != null ? address.getStreet() : null;
                streetPart = streetPart != null ? streetPart.concat(" ") : "";

                address = type.getAddress();
                String zipPart = address != null ? address.getZipCode() : null;
                zipPart = zipPart != null ? zipPart.concat(" ") : "";

                address = type.getAddress();
                String cityPart = address != null ? address.getCity() : null;
                cityPart = cityPart != null ? cityPart.concat(" ") : "";

                address = type.getAddress();
                String countryPart = address != null ? address.getCountry() : null;
                if (countryPart == null) {
                    countryPart = "";
                }

                // Order is number, street, zip, city, country. Example: "12", "Main St", no zip,
                // "Springfield", "BE" give "12 Main St Springfield BE"; with only the country
                // missing, the result ends in a space.
                fullAddress = numberPart + streetPart + zipPart + cityPart + countryPart;
            }

            // Source is always DataSource.INTERNAL for locations built here.
            return new Location(id, name, status, city, streetName, streetNumber,
                    countryName, zip, latitude, longitude, aggregatedAvailability, chargingStations, power, stationsAvailability,
                    evseCount, hasReservation, DataSource.INTERNAL, vendorId, cpoId, fullAddress);
        }
    }
}
