package app.viewmodel;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.account.LocaleResolver;
import app.account.UserNameProvider;
import app.charging.uimodel.AppInformation;
import app.auth.AuthAction;
import app.screen.SettingsScreen;
import app.ui2.BaseViewModel;

/**
 * Settings screen model; the items list starts empty and is never replaced, because the field is
 * final.
 */
public final class SettingsViewModel2 extends BaseViewModel {
    public final AppInformation appInformation;
    public final LocaleResolver fetchDefaultLanguage;
    public final UserNameProvider fetchUserId;
    public final List items;
    public final MutableLiveData state;

    public SettingsViewModel2(AppInformation appInformation, UserNameProvider userNameProvider, LocaleResolver localeResolver) {
        super(SettingsScreen.INSTANCE, AuthAction.SETTINGS);
        EmptyList emptyList = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(appInformation, "appInformation");
        Intrinsics.checkNotNullParameter(userNameProvider, "fetchUserId");
        Intrinsics.checkNotNullParameter(localeResolver, "fetchDefaultLanguage");
        this.appInformation = appInformation;
        this.fetchUserId = userNameProvider;
        this.fetchDefaultLanguage = localeResolver;
        // EmptyList is immutable, so items cannot be filled in place.
        this.items = emptyList;
        this.state = new MutableLiveData();
    }
}
