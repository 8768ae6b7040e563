/*
 * Collects two MarketingConsentViewModel flows, chosen by caseIndex. Index 0 receives a pair of
 * lists: it stores the second list in the consent handler and emits both lists as
 * MarketingCodesLoaded. Any other index emits a single list as MarketingOptionsLoaded. A Failure
 * in either case is mapped to a string resource by ErrorMessageMapper and shown as
 * DisplayErrorMessage2. Both cases then hide the loading overlay whatever the result.
 */
package app.viewmodel;

import java.util.List;

public final class MarketingCodesCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int caseIndex;
    public final MarketingConsentViewModel owner;

    public MarketingCodesCollector(MarketingConsentViewModel owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    public final Object handleResult(app.result.Result result, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        MarketingConsentViewModel owner = this.owner;
        switch (caseIndex) {
            case 0:
                if (result instanceof app.result.Success) {
                    app.main.ListHolder marketingCodes = owner.marketingConsentHandler;
                    app.result.Success success = (app.result.Success) result;
                    // The handler's items and the event's second list are the same List object
                    // taken from the pair, so a later change through one is visible through the
                    // other.
                    List userMarketingCodes = (List) ((kotlin.Pair) success.data).getSecond();
                    marketingCodes.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userMarketingCodes, "userMarketingCodes");
                    marketingCodes.items = userMarketingCodes;
                    androidx.lifecycle.MutableLiveData liveData = owner.consentLiveData;
                    kotlin.Pair pair = (kotlin.Pair) success.data;
                    List first = (List) pair.getFirst();
                    List second = (List) pair.getSecond();
                    liveData.setValue(new app.event.MarketingCodesLoaded(first, second));
                } else if (result instanceof app.result.Failure) {
                    androidx.lifecycle.MutableLiveData liveData = owner.consentLiveData;
                    Throwable error = ((app.result.Failure) result).error;
                    // getClass only throws if handlingErrorsServer is null; the mapping itself is
                    // a static call that takes only the error.
                    owner.handlingErrorsServer.getClass();
                    int messageResId = app.main.ErrorMessageMapper.toMessageResId(error);
                    Integer integer = new Integer(messageResId);
                    liveData.setValue(new app.ui.event.DisplayErrorMessage2(integer));
                }
                // Runs after success, failure or any other Result subtype, so the overlay is
                // always cleared once a value arrives.
                owner.consentLiveData.setValue(new app.ui.event.DisplayLoadingOverlay2(false));
                return unit;
            default:
                if (result instanceof app.result.Success) {
                    androidx.lifecycle.MutableLiveData liveData = owner.consentLiveData;
                    List codes = (List) ((app.result.Success) result).data;
                    liveData.setValue(new app.event.MarketingOptionsLoaded(codes));
                } else if (result instanceof app.result.Failure) {
                    androidx.lifecycle.MutableLiveData liveData = owner.consentLiveData;
                    Throwable error = ((app.result.Failure) result).error;
                    owner.handlingErrorsServer.getClass();
                    int messageResId = app.main.ErrorMessageMapper.toMessageResId(error);
                    Integer integer = new Integer(messageResId);
                    liveData.setValue(new app.ui.event.DisplayErrorMessage2(integer));
                }
                // Same rule as index 0: the overlay is cleared even when neither branch matched.
                owner.consentLiveData.setValue(new app.ui.event.DisplayLoadingOverlay2(false));
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int caseIndex = this.caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                {
                    handleResult((app.result.Result) value, continuation);
                    return unit;
                }
            default:
                {
                    handleResult((app.result.Result) value, continuation);
                    return unit;
                }
        }
    }
}
