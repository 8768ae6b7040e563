// Written from its caller (CountryListAdapter): the flag emoji of a two-letter country code (regional indicator letters).
package app.format

/**
 * Turns a two-letter code into its flag emoji; null or any other input becomes an empty string.
 */
object CountryFlags {
    @JvmStatic
    fun toFlag(countryCode: String?): String {
        val code = countryCode?.uppercase() ?: return ""
        if (code.length != 2 || !code.all { it in 'A'..'Z' }) return ""
        // Each letter becomes 0x1F1E6 plus its offset from A, so "fr" gives offsets 5 and 17.
        return code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }
}
