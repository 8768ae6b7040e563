// Written from its callers (CustomerService default, CountriesLoader and UpdateSupportedLanguage2 use only NONE).
package app.domain

/**
 * NONE is the only constant, so every value of this type equals NONE.
 */
enum class Country2 {
    NONE
}
