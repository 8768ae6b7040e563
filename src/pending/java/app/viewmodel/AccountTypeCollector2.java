/*
 * Serves three AccountViewModel4 flows chosen by caseIndex, all reporting through the view model's
 * errorState. Index 0 reports whether an account update succeeded. Index 1 receives a busy flag
 * paired with a user Result: it records the account type, picks the offer to display, sets the
 * tracking chapter and starts payment-means and offer-title coroutines. Any other index clears
 * loading and reports a completion flag. Errors are mapped to string resources by
 * ErrorMessageMapper before being reported.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserIdentity;
import com.draririo.ev.msp.uiModel.PreviousPage;

public final class AccountTypeCollector2 implements kotlinx.coroutines.flow.FlowCollector {
    public final int caseIndex;
    public final AccountViewModel4 owner;

    public AccountTypeCollector2(AccountViewModel4 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    public final Object handleResult(app.result.Result result, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        AccountViewModel4 owner = this.owner;
        switch (caseIndex) {
            case 0:
                // A Success carrying false matches neither branch, and neither does a Result of
                // another subtype. Only the loading-off event follows in both cases.
                if (result instanceof app.result.Success && (Boolean) ((app.result.Success) result).data) {
                    owner.errorState.h(app.event.AccountUpdateSucceeded.INSTANCE);
                } else if (result instanceof app.result.Failure) {
                    androidx.lifecycle.p0_2 liveData = owner.errorState;
                    Throwable error = ((app.result.Failure) result).error;
                    owner.handlingErrorsServer.getClass();
                    int messageResId = app.main.ErrorMessageMapper.toMessageResId(error);
                    Integer integer = new Integer(messageResId);
                    liveData.h(new app.event.DisplayAccountError(integer));
                }
                owner.errorState.h(new app.event.DisplayAccountLoading(false));
                return unit;
            default:
                // Loading is cleared before the completion event here, the reverse of index 0's
                // order.
                owner.errorState.h(new app.event.DisplayAccountLoading(false));
                if (result instanceof app.result.Success && (Boolean) ((app.result.Success) result).data) {
                    app.event.AccountActionCompleted event = app.event.AccountActionCompleted.INSTANCE;
                    owner.errorState.h(event);
                }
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
            case 1:
                {
                    kotlin.Pair pair = (kotlin.Pair) value;
                    // The pair's first element is the Boolean busy flag and its second is the user
                    // Result.
                    app.result.Result result = (app.result.Result) pair.getSecond();
                    boolean isSuccess = result instanceof app.result.Success;
                    AccountViewModel4 viewModel = this.owner;
                    if (isSuccess) {
                        UserIdentity identity = ((User) ((app.result.Success) result).data).identity;
                        AccountType accountType;
                        if (identity != null) {
                            accountType = identity.accountType;
                        } else {
                            accountType = null;
                        }
                        // isBusy and accountType are updated only on Success, and they are updated
                        // even when the type is null. A Failure leaves the earlier values in
                        // place.
                        viewModel.isBusy = (Boolean) pair.getFirst();
                        viewModel.accountType = accountType;
                        androidx.lifecycle.p0_2 liveData = viewModel.errorState;
                        if (accountType != null) {
                            // Only reached with a non-null account type, so the payment-means
                            // coroutine always receives one.
                            m7.s_2.w(app.domain.ViewModelScopes.viewModelScope(viewModel), null, 0, new ObservePaymentMeansWithOwnerContinuation(viewModel, accountType, null), 3);
                            PreviousPage page = viewModel.previousPage;
                            int ordinal;
                            // A null previous page becomes -1, which falls into the inscription
                            // branch. For example, page null with isBusy true gives -1, which is
                            // neither 2 nor 5, so the result is INSCRIPTION_FORCE_OFFER.
                            if (page == null) {
                                ordinal = -1;
                            } else {
                                ordinal = page.ordinal();
                            }
                            // the pages declared third and sixth in PreviousPage lead to the profile offer
                            if (ordinal != 2 && ordinal != 5) {
                                // A busy flag of true forces the inscription offer; false makes it
                                // optional.
                                if (viewModel.isBusy) {
                                    app.domain.OfferType offer = app.domain.OfferType.INSCRIPTION_FORCE_OFFER;
                                    liveData.i(new app.event.DisplayOffer(offer));
                                } else {
                                    app.domain.OfferType offer = app.domain.OfferType.INSCRIPTION_OPTIONAL_OFFER;
                                    liveData.i(new app.event.DisplayOffer(offer));
                                }
                            } else {
                                app.domain.OfferType offer = app.domain.OfferType.PROFILE_OFFER;
                                liveData.i(new app.event.DisplayOffer(offer));
                            }
                            // Every account type other than PERSONAL uses
                            // NonPersonalAccountChapter.
                            viewModel.updateChapter(accountType == AccountType.PERSONAL ? app.tracking.PersonalAccountChapter.INSTANCE : app.tracking.NonPersonalAccountChapter.INSTANCE, app.tracking.AuthAction.SIGN_UP);
                            m7.s_2.w(app.domain.ViewModelScopes.viewModelScope(viewModel), null, 0, new OfferTitleSuspend(viewModel, null), 3);
                        } else {
                            // A user without an identity or an account type gets loading off and
                            // the error mapped from ErrorCode.INSTANCE. In that case no offer,
                            // chapter or coroutine is started.
                            liveData.h(new app.event.DisplayAccountLoading(false));
                            app.error.ErrorCode code = app.error.ErrorCode.INSTANCE;
                            viewModel.handlingErrorsServer.getClass();
                            int messageResId = app.main.ErrorMessageMapper.toMessageResId(code);
                            Integer integer = new Integer(messageResId);
                            liveData.h(new app.event.DisplayAccountError(integer));
                        }
                    } else if (result instanceof app.result.Failure) {
                        viewModel.errorState.h(new app.event.DisplayAccountLoading(false));
                        Throwable error = ((app.result.Failure) result).error;
                        viewModel.handlingErrorsServer.getClass();
                        int messageResId = app.main.ErrorMessageMapper.toMessageResId(error);
                        Integer integer = new Integer(messageResId);
                        app.event.DisplayAccountError errorMessage = new app.event.DisplayAccountError(integer);
                        viewModel.errorState.h(errorMessage);
                    }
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
