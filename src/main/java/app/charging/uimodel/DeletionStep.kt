// Written from its callers (DeletionPageFragment, DeletionPageActionHandler): the two steps of the account deletion page.
package app.charging.uimodel

/**
 * Two constants with no data; FirstStep comes before SecondStep in ordinal order.
 */
enum class DeletionStep { FirstStep, SecondStep }
