/*
 * Keeps the address being entered, the list of country locales and the current locale, and turns
 * the address fields into per-field empty or filled events on addressState. updateFieldErrors
 * checks the four address fields in a fixed order and posts one event for each. findCountryIndex
 * maps a country code to a one-based position in countries. The constructor seeds every mutable
 * field, so both methods work on a fresh instance.
 */
package app.viewmodel;

import app.account.CountryCallingCodeProvider;
import app.account.CountryCodeUseCase;
import app.account.CountryCodesHolder;
import app.account.LocaleResolver;
import com.draririo.ev.msp.domain.models.AddressComponents;
import app.charging.uimodel.LocationMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.main.ErrorMessageMapper;
import app.maintenance.MaintenanceDefaults;
import kotlin.text.StringsKt;
import app.ui.event.ClearFilterState;
import app.ui.event.DismissSignal;
import app.ui.event.FirstFieldEmpty;
import app.ui.event.FirstFieldFilled;
import app.ui.event.FourthFieldEmpty;
import app.ui.event.ResetFilterState;
import app.ui.event.SecondFieldEmpty;
import app.ui.event.ThirdFieldEmpty;
import app.ui2.BaseViewModel;
import com.draririo.ev.msp.domain.models.account.Address;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AddressSearchViewModel extends BaseViewModel {
    public final MaintenanceDefaults defaultVariable;
    public final CountryCallingCodeProvider fetchSearchAddressComponent;
    public final CountryCodesHolder fetchCountryName;
    public final LocaleResolver fetchDefaultLanguage;
    public final CountryCodeUseCase fetchCountryCode;
    public final ErrorMessageMapper handlingErrorsServer;
    public Address address;
    public List countries;
    public Locale locale;
    public AddressComponents addressComponent;
    public final boolean isManualEntry;
    public final boolean isLoading;
    public final androidx.lifecycle.MutableLiveData addressState;
    public LocationMap location;
    // Written from its callers (app/ui3/AddressFieldWatcher cancels the running address search before starting the next;
    // app/ui3/PredictionClickListener posts the confirmation of a picked suggestion).
    public kotlinx.coroutines.Job searchJob;
    public final app.main.SingleLiveEvent uiEvents = new app.main.SingleLiveEvent();

    public AddressSearchViewModel(CountryCallingCodeProvider fetchSearchAddressComponent, MaintenanceDefaults defaultVariable, CountryCodesHolder fetchCountryName, LocaleResolver fetchDefaultLanguage, CountryCodeUseCase fetchCountryCode, ErrorMessageMapper handlingErrorsServer, boolean z) {
        super(null, null);
        Intrinsics.checkNotNullParameter(fetchSearchAddressComponent, "fetchSearchAddressComponent");
        Intrinsics.checkNotNullParameter(defaultVariable, "defaultVariable");
        Intrinsics.checkNotNullParameter(fetchCountryName, "fetchCountryName");
        Intrinsics.checkNotNullParameter(fetchDefaultLanguage, "fetchDefaultLanguage");
        Intrinsics.checkNotNullParameter(fetchCountryCode, "fetchCountryCode");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.fetchSearchAddressComponent = fetchSearchAddressComponent;
        this.defaultVariable = defaultVariable;
        this.fetchCountryName = fetchCountryName;
        this.fetchDefaultLanguage = fetchDefaultLanguage;
        this.fetchCountryCode = fetchCountryCode;
        this.handlingErrorsServer = handlingErrorsServer;
        this.isManualEntry = z;
        this.isLoading = false;
        // All six address parts start null, so calling updateFieldErrors on a fresh instance posts
        // the four Empty events.
        this.address = new Address(null, null, null, null, null, null);
        // While the list is empty, findCountryIndex returns 0 for any code.
        this.countries = CollectionsKt.emptyList();
        // Captured once at construction, so later changes to the device default do not reach this
        // field.
        this.locale = Locale.getDefault();
        this.location = new LocationMap(0.0d, 0.0d, 0.0f, 15);
        this.addressState = new androidx.lifecycle.MutableLiveData();
    }

    public final void updateFieldErrors() {
        String unit = this.address.addressLine1;
        androidx.lifecycle.MutableLiveData liveData = this.addressState;
        // Blank covers null, empty and whitespace-only text: an addressLine1 of "  " yields
        // FirstFieldEmpty, while "A" yields FirstFieldFilled.
        liveData.setValue((unit == null || StringsKt.isBlank(unit)) ? FirstFieldEmpty.INSTANCE : FirstFieldFilled.INSTANCE);
        String city = this.address.city;
        liveData.setValue((city == null || StringsKt.isBlank(city)) ? SecondFieldEmpty.INSTANCE : DismissSignal.INSTANCE);
        String state = this.address.postalCode;
        // The local named state holds the postal code; a filled postal code posts
        // ResetFilterState.
        liveData.setValue((state == null || StringsKt.isBlank(state)) ? ThirdFieldEmpty.INSTANCE : ResetFilterState.INSTANCE);
        String country = this.address.country;
        liveData.setValue((country == null || StringsKt.isBlank(country)) ? FourthFieldEmpty.INSTANCE : ClearFilterState.INSTANCE);
    }

    // Position of the country in the list, shifted by one; 0 when not found
    public final int findCountryIndex(String str) {
        // Example: with locales for FR and DE and str "DE", the loop stops at i = 1 and returns 2.
        // With "IT" it runs out, sets i to -1 and returns 0. A null str never matches, since
        // Locale.getCountry returns an empty string rather than null.
        Iterator it = this.countries.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (Intrinsics.areEqual(((Locale) it.next()).getCountry(), str)) {
                break;
            }
            i++;
        }
        return i + 1;
    }
}
