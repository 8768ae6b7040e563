/*
 * Language event carrying the language list and a drop-down flag but no selected index; both
 * fields decide equality and hashing.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateSupportedLanguageWithUnknownDefaultLanguage extends LanguageEvent {

    public final List languages;
    public final boolean showDropDown;

    public UpdateSupportedLanguageWithUnknownDefaultLanguage(List languages , boolean showDropDown) {
        super();
        // Intrinsics.checkNotNullParameter receives the list and its name; hashCode reads languages without a null check.
        Intrinsics.checkNotNullParameter(languages, "languages");
        // The list reference is kept as given rather than copied, so caller edits to it change
        // this event's equality and hash.
        this.languages = languages;
        this.showDropDown = showDropDown;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateSupportedLanguageWithUnknownDefaultLanguage)) return false;
        UpdateSupportedLanguageWithUnknownDefaultLanguage updateSupportedLanguagewithUnknownDefaultLanguage = (UpdateSupportedLanguageWithUnknownDefaultLanguage) o;

        List list = updateSupportedLanguagewithUnknownDefaultLanguage.languages;

        if (!Intrinsics.areEqual(languages, list)) return false;
        if (showDropDown != updateSupportedLanguagewithUnknownDefaultLanguage.showDropDown) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = languages.hashCode();
        // Example: a list hash of 5 with the drop-down shown gives 5*31+1 = 156; with it hidden,
        // the result is 155.
        result = result * 31 + (showDropDown ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateSupportedLanguageWithUnknownDefaultLanguage(languages=" + languages
                + ", showDropDown=" + showDropDown + ")";
    }
}
