/*
 * A coroutine body that, when run, navigates one step up from the purchase reservation fragment's
 * navigation controller. It does no suspending work, so invoke finishes it right away and returns
 * Unit.
 */
package app.ui3;

import b7.FontProviderHelper;
import bg.Unit;
import c0.ResultKt;
import fg.Continuation;
import functions.Function2;
import gg.CoroutineSingletons;
import hg.SuspendLambda;
import xg.CoroutineScope;

public final class CardRefreshSuspend extends SuspendLambda implements Function2 {

    /**
     * Holds the fragment whose navigation controller is used.
     */
    public final PurchaseReservationFragment repository;

    public CardRefreshSuspend(PurchaseReservationFragment purchaseReservationFragment, Continuation continuation) {
        super(2, continuation);
        this.repository = purchaseReservationFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CardRefreshSuspend(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CardRefreshSuspend cardRefreshSuspend = (CardRefreshSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cardRefreshSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result, so navigation happens only after a successful resume.
        ResultKt.throwOnFailure(obj);
        FontProviderHelper.getNavController(this.repository).navigateUp();
        return Unit.INSTANCE;
    }
}
