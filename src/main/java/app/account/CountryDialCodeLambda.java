/*
 * Suspend lambda that takes a list of calling codes, attaches to each a country name shown in the
 * captured language, and emits the list sorted by that name as a single-item flow. create copies
 * the captured use case and language into a fresh instance that holds the incoming list, and
 * invoke runs that copy at once. invokeSuspend never suspends, so all the work happens in one call
 * and the suspension marker is never returned.
 */
package app.account;

import kotlinx.coroutines.flow.FlowKt;
import app.domain.Country;
import app.domain.CountryCallingCode;
import app.sync.ReferenceReservationRepository;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class CountryDialCodeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The incoming list of calling codes, set only by create before invokeSuspend reads it.
     */
    public Object value;
    public final CountryCodeUseCase owner;
    /**
     * Passed to Locale as the language for display names, not as a country code, whatever its name
     * suggests.
     */
    public final String $country;

    public CountryDialCodeLambda(CountryCodeUseCase countryCodeUseCase, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = countryCodeUseCase;
        this.$country = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CountryDialCodeLambda countryDialCodeLambda = new CountryDialCodeLambda(this.owner, this.$country, continuation);
        countryDialCodeLambda.value = obj;
        return countryDialCodeLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List<CountryCallingCode> list = (List) this.value;
        // Throws ClassCastException if the owner's repository has another type, and
        // NullPointerException from getClass if it is null.
        ReferenceReservationRepository referenceReservationRepository = (ReferenceReservationRepository) this.owner.repository;
        referenceReservationRepository.getClass();
        String language = this.$country;
        Intrinsics.checkNotNullParameter(language, "language");
        // Builds one Country per ISO country code the JDK knows, named in the given language; with
        // language "fr" and code "DE", the name is the French display name for Germany.
        String[] isoCountries = Locale.getISOCountries();
        Intrinsics.checkNotNullExpressionValue(isoCountries, "getISOCountries(...)");
        ArrayList countryList = new ArrayList(isoCountries.length);
        for (String iso : isoCountries) {
            String displayCountry = new Locale(language, iso).getDisplayCountry(new Locale(language));
            Intrinsics.checkNotNullExpressionValue(displayCountry, "getDisplayCountry(...)");
            String country = new Locale(language, iso).getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
            countryList.add(new Country(displayCountry, country));
        }
        ArrayList arrayList = new ArrayList(list.size());
        // A linear search for each calling code, so the cost is codes times countries. The first
        // Country whose code equals the calling code's countryCode wins, and no match gives an
        // empty name rather than null.
        for (CountryCallingCode countryCallingCode : list) {
            Iterator it = countryList.iterator();
            Object match;
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                if (Intrinsics.areEqual(((Country) match).code, countryCallingCode.countryCode)) {
                    break;
                }
            }
            Country country2 = (Country) match;
            String str = country2 != null ? country2.name : null;
            if (str == null) {
                str = "";
            }
            String dialCode = countryCallingCode.dialCode;
            String countryCode = countryCallingCode.countryCode;
            // Each entry is rebuilt, not changed in place: the dial and country codes are kept and
            // only the name is replaced.
            countryCallingCode.getClass();
            Intrinsics.checkNotNullParameter(dialCode, "dialCode");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            arrayList.add(new CountryCallingCode(dialCode, countryCode, str));
        }
        // Plain String ordering, not locale-aware collation. Unmatched entries have an empty name
        // and so sort first, and the stable sort keeps equal names in input order.
        Function1<CountryCallingCode, String> priorityOrder = code -> code.name;
        List sorted = CollectionsKt.sortedWith(arrayList, ComparisonsKt.compareBy(priorityOrder));
        return FlowKt.flowOf(sorted);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts enforce the argument types; a first argument that is not a List fails here
        // with ClassCastException.
        CountryDialCodeLambda countryDialCodeLambda = (CountryDialCodeLambda) create((List) obj, (Continuation) obj2);
        return countryDialCodeLambda.invokeSuspend(Unit.INSTANCE);
    }
}
