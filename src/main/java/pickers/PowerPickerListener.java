// Written from its callers (ValuePowerSlider keeps one and casts it to ChargingLocationFilterCallback to reach the filter screen).
package pickers;

/**
 * Method-free marker type; implementers are reached through a cast.
 */
public interface PowerPickerListener {
}
