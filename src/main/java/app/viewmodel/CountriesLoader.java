/*
 * Coroutine body, launched for a SettingsViewModel2, that publishes the settings screen's language
 * section. When the owner's items list of (Locale, Country2) pairs is not empty, it maps each
 * locale to its display country name and posts UpdateSupportedLanguage2 with those names, the
 * first pair's Country2, the user name and the app information. Otherwise it posts
 * UpdateAppInformation with only the user name and app information. create and invoke build a
 * fresh instance for each run, and the body runs straight through without suspending.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import app.domain.Country2;
import app.ui.event.UpdateAppInformation;
import app.ui.event.UpdateSupportedLanguage2;
import app.charging.uimodel.AppInformation;
import app.account.UserNameProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CountriesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel2 owner;

    public CountriesLoader(SettingsViewModel2 owner, Continuation continuation) {
        this.owner = owner;
        super(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new CountriesLoader(owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        CountriesLoader loader = (CountriesLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        SettingsViewModel2 viewModel = this.owner;
        // Checked first because the non-empty branch reads items.get(0).
        boolean isEmpty = ((Collection) viewModel.items).isEmpty();
        AppInformation appInformation = viewModel.appInformation;
        UserNameProvider accountUseCase = viewModel.fetchUserId;
        androidx.lifecycle.MutableLiveData liveData = viewModel.state;
        if (!isEmpty) {
            List list2 = viewModel.items;
            Iterable iterable = (Iterable) list2;
            // Presizes the list to the number of items, or to 10 if the iterable is not a
            // Collection.
            int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            ArrayList arrayList = new ArrayList<>(capacity);
            for (Pair pair : (Iterable<Pair>) iterable) {
                Locale locale = (Locale) pair.getFirst();
                viewModel.fetchDefaultLanguage.getClass();
                Intrinsics.checkNotNullParameter(locale, "locale");
                // The name is localized to the JVM default locale, for example a French locale's
                // country shown as "France" under an English default; names stay in the same order
                // as items.
                String displayCountry = locale.getDisplayCountry();
                Intrinsics.checkNotNullExpressionValue(displayCountry, "getDisplayCountry(...)");
                arrayList.add(displayCountry);
            }
            // Only the first pair's Country2 is used as the selected country; the Country2 values
            // of the other pairs are ignored.
            Country2 country = (Country2) ((Pair) list2.get(0)).getSecond();
            // The user name is read again on each run, so a change made between runs shows up.
            String userName = accountUseCase.getUserName();
            liveData.setValue(new UpdateSupportedLanguage2(arrayList, country, userName, appInformation));
        } else {
            Country2 none = Country2.NONE;
            String userName = accountUseCase.getUserName();
            liveData.setValue(new UpdateAppInformation(userName, appInformation));
        }
        return Unit.INSTANCE;
    }
}
