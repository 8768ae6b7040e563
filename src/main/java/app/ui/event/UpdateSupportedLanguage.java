/*
 * Language event carrying the language list, the selected index and whether the drop-down shows;
 * all three fields decide equality and feed the hash.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateSupportedLanguage extends LanguageEvent {

    public final List languages;
    public final int selectedIndex;
    public final boolean showDropDown;

    /**
     * Parameters come in the order index, list, flag, while the fields and toString put the list
     * first; selectedIndex is stored without any check against the list size.
     */
    public UpdateSupportedLanguage(int selectedIndex, List languages, boolean showDropDown) {
        super();
        // Intrinsics.checkNotNullParameter is given the list and its name; the hash below reads languages without a null
        // check.
        Intrinsics.checkNotNullParameter(languages, "languages");
        this.languages = languages;
        this.selectedIndex = selectedIndex;
        this.showDropDown = showDropDown;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateSupportedLanguage)) return false;
        UpdateSupportedLanguage updateSupportedLanguage = (UpdateSupportedLanguage) o;

        List language = updateSupportedLanguage.languages;

        if (!Intrinsics.areEqual(this.languages, language)) return false;

        if (selectedIndex != updateSupportedLanguage.selectedIndex) return false;
        if (showDropDown != updateSupportedLanguage.showDropDown) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = languages.hashCode();
        // Example: a list hash of 5, index 2 and the drop-down shown give (5*31+2)*31+1 = 4868.
        result = result * 31 + selectedIndex;
        result = result * 31 + (showDropDown ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateSupportedLanguage(languages=" + languages + ", selectedIndex=" + selectedIndex
                + ", showDropDown=" + showDropDown + ")";
    }
}
