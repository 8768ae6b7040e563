/*
 * An empty abstract base type; UpdateSupportedLanguage2 is the subtype of it defined here.
 */
package app.ui.event;

public abstract class LanguageState {
}
