// Written from its callers (CountryListAdapter takes one; MultiActionLambda kind 14 hands the tapped country to it).
package app.listeners

/**
 * Has no members; it only types a listener reference, so implementing it costs nothing.
 */
interface CountryClickListener
