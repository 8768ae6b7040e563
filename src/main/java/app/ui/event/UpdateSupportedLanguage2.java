/*
 * A language picker state holding a country list, a selection index, a drop-down flag, the
 * selected country, an optional user id and app information. The constructor fixes the index at 0
 * and the flag at true, so those two fields are the same in every instance built here. All six
 * fields take part in equals, hashCode and toString.
 */
package app.ui.event;

import app.charging.uimodel.AppInformation;
import app.domain.Country2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Language picker state. selectedCountry and appInformation are checked non-null by Intrinsics.checkNotNullParameter, while
 * countries and userId are not checked.
 */
public final class UpdateSupportedLanguage2 extends LanguageState {
    public final AppInformation appInformation;
    public final List countries;
    public final Country2 selectedCountry;
    public final int selectedIndex;
    public final boolean showDropDown;
    public final String userId;

    /**
     * Accepts an ArrayList but stores it in a List field; no null check is made on countries or
     * userId.
     */
    public UpdateSupportedLanguage2(ArrayList countries, Country2 selectedCountry, String userId, AppInformation appInformation) {
        Intrinsics.checkNotNullParameter(selectedCountry, "selectedCountry");
        Intrinsics.checkNotNullParameter(appInformation, "appInformation");
        this.countries = countries;
        // The list always starts on its first entry with the drop-down shown.
        this.selectedIndex = 0;
        this.showDropDown = true;
        this.selectedCountry = selectedCountry;
        this.userId = userId;
        this.appInformation = appInformation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSupportedLanguage2)) {
            return false;
        }
        UpdateSupportedLanguage2 updateSupportedLanguage2 = (UpdateSupportedLanguage2) obj;
        // selectedCountry is compared by reference with !=, while countries, userId and
        // appInformation go through Intrinsics.areEqual. The two fixed fields are still compared,
        // but they always match for instances built by this constructor.
        if (!Intrinsics.areEqual(this.countries, updateSupportedLanguage2.countries) || this.selectedIndex != updateSupportedLanguage2.selectedIndex || this.showDropDown != updateSupportedLanguage2.showDropDown || this.selectedCountry != updateSupportedLanguage2.selectedCountry || !Intrinsics.areEqual(this.userId, updateSupportedLanguage2.userId) || !Intrinsics.areEqual(this.appInformation, updateSupportedLanguage2.appInformation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With the constructor's fixed values, hash equals countries.hashCode()*961 + 1; for an
        // empty list, whose hash is 1, that gives 962.
        int hash = (((this.countries.hashCode() * 31) + this.selectedIndex) * 31) + (this.showDropDown ? 1 : 0);
        String user = this.userId;
        // Continues the 31-multiplier chain: (selectedCountry hash + hash*31)*31, plus the userId
        // hash or 0 when userId is null, all times 31, plus the appInformation hash.
        return this.appInformation.hashCode() + ((((this.selectedCountry.hashCode() + (hash * 31)) * 31) + (user == null ? 0 : user.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The printed name leaves off the trailing 2, and the fields are listed in declaration
        // order rather than constructor parameter order.
        return "UpdateSupportedLanguage(countries=" + this.countries + ", selectedIndex=" + this.selectedIndex + ", showDropDown=" + this.showDropDown + ", selectedCountry=" + this.selectedCountry + ", userId=" + this.userId + ", appInformation=" + this.appInformation + ")";
    }
}
