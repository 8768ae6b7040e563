/*
 * Gathers what the marketing consent screen needs: a settings use case, an error mapper and a
 * ListHolder, each rejected if null. It also creates consentLiveData with no value set. The base
 * class receives null for both of its arguments, where other screens pass a screen object and an
 * AuthAction.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.account.UserSettingsUseCase;
import app.main.ErrorMessageMapper;
import app.main.ListHolder;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MarketingConsentViewModel extends BaseViewModel {

    public final UserSettingsUseCase fetchMarketingConsent;
    public final ErrorMessageMapper handlingErrorsServer;
    public final ListHolder marketingConsentHandler;
    public final MutableLiveData consentLiveData;

    public MarketingConsentViewModel(UserSettingsUseCase fetchMarketingConsent, ErrorMessageMapper handlingErrorsServer, ListHolder marketingConsentHandler) {
        super(null, null);
        Intrinsics.checkNotNullParameter(fetchMarketingConsent, "fetchMarketingConsent");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(marketingConsentHandler, "marketingConsentHandler");
        this.fetchMarketingConsent = fetchMarketingConsent;
        this.handlingErrorsServer = handlingErrorsServer;
        this.marketingConsentHandler = marketingConsentHandler;
        this.consentLiveData = new MutableLiveData();
    }
}
