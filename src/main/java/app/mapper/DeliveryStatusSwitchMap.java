/*
 * An empty abstract class: it declares no fields, methods or constructors.
 */
package app.mapper;

public abstract class DeliveryStatusSwitchMap {

}
