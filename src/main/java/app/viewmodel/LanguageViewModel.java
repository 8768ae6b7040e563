/*
 * Sets up the language settings screen. The three injected services are null-checked and stored,
 * and loadingStates gets one new Language per AppLanguage constant. languages starts as an empty
 * list and state as a new MutableLiveData.
 */
package app.viewmodel;

import app.account.LanguagePreferences;
import app.account.LocaleResolver;
import app.account.UserProvider;
import app.domain.Language;
import app.main.AppLanguage;
import app.auth.AuthAction;
import app.screen.LanguageScreen;
import app.ui2.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewModel extends BaseViewModel {

    public final LocaleResolver fetchDefaultLanguage;
    public final LanguagePreferences updateDefaultLanguage;
    public final UserProvider fetchUserCache;
    public final MutableLiveData state;

    /**
     * Can be replaced after construction, unlike loadingStates; it starts as an empty list rather
     * than null.
     */
    public List languages;
    public final List loadingStates;

    public LanguageViewModel(LocaleResolver fetchDefaultLanguage, LanguagePreferences updateDefaultLanguage, UserProvider fetchUserCache) {
        super(LanguageScreen.INSTANCE, AuthAction.SETTINGS);
        Intrinsics.checkNotNullParameter(fetchDefaultLanguage, "fetchDefaultLanguage");
        Intrinsics.checkNotNullParameter(updateDefaultLanguage, "updateDefaultLanguage");
        Intrinsics.checkNotNullParameter(fetchUserCache, "fetchUserCache");
        this.fetchDefaultLanguage = fetchDefaultLanguage;
        this.updateDefaultLanguage = updateDefaultLanguage;
        this.fetchUserCache = fetchUserCache;

        // One entry per supported language
        AppLanguage[] values = AppLanguage.values();
        // Sized to the number of AppLanguage constants, so loadingStates gets exactly that many
        // entries; for example, three constants give three entries.
        ArrayList arrayList = new ArrayList(values.length);
        for (AppLanguage value : values) {
            value.getClass();
            Language language = new Language();
            arrayList.add(language);
        }
        this.loadingStates = arrayList;
        this.languages = CollectionsKt.emptyList();
        this.state = new MutableLiveData();
    }
}
