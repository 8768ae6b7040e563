/*
 * Coroutine body that chooses which title the ActionViewModel's screen shows and posts it to
 * errorState as a SetCustomerServicePage. It uses the offer-change title when previousPage is
 * SELECTION_OFFER_PAGE and the offer-selection title otherwise. Both cases pass the negation of
 * isBusy as the second argument. create and invoke build a fresh instance and run it to completion
 * without suspending.
 */
package app.viewmodel;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.ui.event.SetCustomerServicePage;

public final class OfferTitleSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionViewModel owner;

    public OfferTitleSuspend(ActionViewModel owner, Continuation continuation) {
        this.owner = owner;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OfferTitleSuspend(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OfferTitleSuspend owner = (OfferTitleSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        owner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        ActionViewModel accountViewModel = owner;
        // Compared by identity against the enum constant; any other page, including null, takes
        // the selection-title branch.
        if (accountViewModel.previousPage == PreviousPage.SELECTION_OFFER_PAGE) {
            // The flag is inverted, so isBusy true posts false and isBusy false posts true.
            accountViewModel.errorState.setValue(new SetCustomerServicePage(R.string.fragment_offer_change_title, !accountViewModel.isBusy));
        } else {
            accountViewModel.errorState.setValue(new SetCustomerServicePage(R.string.fragment_offer_selection_title, !accountViewModel.isBusy));
        }
        return Unit.INSTANCE;
    }
}
