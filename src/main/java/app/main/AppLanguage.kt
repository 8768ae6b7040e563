// Written from its callers (MainViewModel walks AppLanguage.values() to find the stored default language, en-GB; LanguageViewModel, as SupportedLanguage, makes one Language entry per value).
package app.main

/**
 * With EN_GB as the sole constant, values() has exactly one element.
 */
enum class AppLanguage(val code: String) {
    EN_GB("en-GB"),
}
