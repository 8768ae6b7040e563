/*
 * Marker interface that adds no members to the Play services interface it extends.
 */
package app.bridge;

public interface ApiOptionsMarker extends com.google.android.gms.common.api.k_2 {
}
