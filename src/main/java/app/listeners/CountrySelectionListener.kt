// Written from its callers (SearchFragment implements it and passes itself to CountryListAdapter as its CountryClickListener).
package app.listeners

/**
 * Adds no members, so declaring it is all an implementer needs.
 */
interface CountrySelectionListener : CountryClickListener
