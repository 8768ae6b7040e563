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

    // Written from HelpFragment's calls (the help screen): the chosen customer-service country, and the contact actions,
    // which open the dialler, the mail app or the browser from the application context (Koin's androidContext).
    public final MutableLiveData<app.domain.Country2> countryCode = new MutableLiveData<>();

    public final void getCustomerService() {
        // CountriesLoader posts the countries (or only the app information) on state; the first country is the chosen one.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CountriesLoader(this, null));
        countryCode.setValue(items.isEmpty() ? app.domain.Country2.NONE : (app.domain.Country2) ((kotlin.Pair) items.get(0)).getSecond());
    }

    /** The spinner position is an index into items (the spinner lists them in that order); a position outside it is ignored. */
    public final void postCountryCode(int position) {
        if (position >= 0 && position < items.size()) {
            countryCode.setValue((app.domain.Country2) ((kotlin.Pair) items.get(position)).getSecond());
        }
    }

    public final void callCustomerService() {
        String phone = contactOf(customerServices().getPhones());
        if (phone != null) {
            openHost(new android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phone)));
        }
    }

    public final void emailCustomerService() {
        String email = contactOf(customerServices().getEmails());
        if (email != null) {
            openHost(new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:" + email)));
        }
    }

    public final void openFormUrl() {
        openHost(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://www.ev-network.example/contact")));
    }

    private app.domain.CustomerServiceInformation customerServices() {
        return org.koin.java.KoinJavaComponent.get(app.domain.CustomerServiceInformation.class);
    }

    /** The entry of the chosen country, or null when that country has none. */
    private String contactOf(List<app.domain.CustomerService> entries) {
        for (app.domain.CustomerService entry : entries) {
            if (entry.country == countryCode.getValue()) {
                return entry.serviceValue;
            }
        }
        return null;
    }

    /** Returns false when no app on the device handles the intent. */
    private boolean openHost(android.content.Intent intent) {
        android.content.Context context = org.koin.java.KoinJavaComponent.get(android.content.Context.class);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }
}
