// Written from its callers: what the purchase result screen was opened for (FragmentEventHandler puts it under "ARG_REQUEST_CODE", FragmentArgs reads it).
package app.purchase;

/**
 * VIEW_LOCATION has ordinal 0 and FETCH_TRANSACTION ordinal 1, in declaration order.
 */
public enum PurchaseResultRequestCode {
    VIEW_LOCATION,
    FETCH_TRANSACTION
}
