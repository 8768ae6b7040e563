// Written from its callers (ChargingStationRepository holds it and calls nothing on it).
package app.mapper;

/**
 * Its empty body leaves just the implicit public no-argument constructor.
 */
public final class SearchingResultModelMapper {
}
