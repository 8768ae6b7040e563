/*
 * Holds a country-code use case, a locale resolver, a mutable locale and a state LiveData; only
 * construction is shown, and it fills the locale from the device default.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.account.CountryCodeUseCase;
import app.account.LocaleResolver;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class CountriesViewModel extends ViewModel {

    public final CountryCodeUseCase fetchCountries;

    public final LocaleResolver fetchDefaultLanguage;

    public Locale locale;

    public final MutableLiveData state;

    public CountriesViewModel(CountryCodeUseCase fetchCountries, LocaleResolver fetchDefaultLanguage) {
        Intrinsics.checkNotNullParameter(fetchCountries, "fetchCountries");
        Intrinsics.checkNotNullParameter(fetchDefaultLanguage, "fetchDefaultLanguage");
        super();
        this.fetchCountries = fetchCountries;
        this.fetchDefaultLanguage = fetchDefaultLanguage;
        // The locale is read once here, so a later change of the device default is not seen unless
        // the field is reassigned.
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        this.locale = locale;
        this.state = new MutableLiveData();
    }
}
