// Written from its callers: the common parent type of the screen events DisplayLoadingOverlay4, ToggleEventNone, UpdateSupportedLanguage, UpdateSupportedLanguageWithUnknownDefaultLanguage.
package app.ui.event;

/**
 * Abstract and empty, so only its subclasses are posted and carry data.
 */
public abstract class LanguageEvent {
}
