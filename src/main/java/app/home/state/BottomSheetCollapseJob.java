/*
 * Collapses the home screen's bottom sheet as a one-shot coroutine body. A launcher calls invoke
 * with a scope and a continuation; invoke builds a fresh copy through create and runs
 * invokeSuspend once with Unit. The only state is the activity captured at construction, and every
 * copy shares it.
 */
package app.home.state;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.draririo.ev.msp.activities.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetCollapseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity $activity;

    public BottomSheetCollapseJob(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BottomSheetCollapseJob(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BottomSheetCollapseJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything runs, and the body never suspends.
        ResultKt.throwOnFailure(obj);
        // If the activity has no behavior yet, the call does nothing; state 4 is
        // BottomSheetBehavior.STATE_COLLAPSED.
        BottomSheetBehavior bottomSheetBehavior = this.$activity.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(4);
        }
        return Unit.INSTANCE;
    }
}
