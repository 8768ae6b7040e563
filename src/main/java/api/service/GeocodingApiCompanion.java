/*
 * Single shared instance, exposed by GeocodingApi as its Companion field.
 */
package api.service;

public final class GeocodingApiCompanion {
    public static final GeocodingApiCompanion INSTANCE = new GeocodingApiCompanion();

}
