/*
 * Flow collector for an AddressSearchViewModel with two roles chosen by kind. Kind 0 takes a list
 * of Locales, passes it through helpers with a CountryComparator keyed on the current locale's
 * country code, stores the result in owner.countries and posts their display names as
 * SetUpCountries. Any other kind takes a search Result and posts either its predictions, with null
 * replaced by an empty list, or an error-message resource id.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import app.sync.CountryCodeProvider;
import app.ui.event.SetUpCountries;
import app.ui.event.DisplayErrorMessage3;
import app.ui.event.DisplayPredictions;
import app.main.ErrorMessageMapper;
import app.domain.Result;
import app.domain.Success;
import app.domain.Failure;
import app.domain.SearchPlaces;
import app.util.CountryComparator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class LocaleCountryCollector implements FlowCollector {
    public final int kind;
    public final AddressSearchViewModel owner;

    public LocaleCountryCollector(AddressSearchViewModel owner, int i) {
        this.kind = i;
        this.owner = owner;
    }


    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        AddressSearchViewModel owner = this.owner;
        switch (i) {
            case 0:
                List list = (List) value;
                // currentLocale may return null; the country code is then null and is passed to
                // the comparator as is.
                Locale locale = ((CountryCodeProvider) owner.fetchCountryCode.provider).currentLocale();
                String countryCode = locale != null ? locale.getCountry() : null;
                Collection collection = (Collection) list;
                n7.x5_2.g(cg.s_2.E0(collection), new CountryComparator(countryCode, 1));
                // The locale is read again for the second comparator, which is built with 2
                // instead of 1.
                Locale locale1 = ((CountryCodeProvider) owner.fetchCountryCode.provider).currentLocale();
                String countryCode1 = locale1 != null ? locale1.getCountry() : null;
                List list2 = cg.s_2.D0((Iterable) n7.x5_2.g(cg.s_2.E0(collection), new CountryComparator(countryCode1, 2)));
                // Replaced whole on each emission, so it matches the names posted below.
                owner.countries = list2;
                androidx.lifecycle.p0_2 liveData = owner.state;
                Iterable iterable = (Iterable) list2;
                int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList countryNames = new ArrayList<>(capacity);
                for (Locale countryLocale : (Iterable<Locale>) iterable) {
                    // The names follow the order of owner.countries, so position i on screen maps
                    // back to countries.get(i); each name is localized to the JVM default locale.
                    countryNames.add(countryLocale.getDisplayCountry());
                }
                liveData.h(new SetUpCountries(countryNames));
                return unit;
            default:
                Result result = (Result) value;
                if (result instanceof Success) {
                    // A null predictions list becomes EmptyList, so DisplayPredictions does not
                    // receive null.
                    owner.state.h(new DisplayPredictions(((SearchPlaces) ((Success) result).value).predictions != null ? ((SearchPlaces) ((Success) result).value).predictions : EmptyList.INSTANCE));
                } else if (result instanceof Failure) {
                    owner.handlingErrorsServer.getClass();
                    // This Failure type exposes its error as exception, which is mapped to a
                    // resource id and boxed before posting.
                    owner.state.h(new DisplayErrorMessage3(new Integer(ErrorMessageMapper.toMessageResId(((Failure) result).exception))));
                }
                return unit;
        }
    }
}
