/*
 * Sends the user from the notification screen to home as a one-shot coroutine body. invoke builds
 * a fresh copy bound to the given continuation through create, then runs invokeSuspend once with
 * Unit. The captured activity is the only state.
 */
package app.home.state;

import com.draririo.ev.msp.activities.HomeActivity;
import com.draririo.ev.msp.activities.NotificationActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationHomeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationActivity $activity;

    public NotificationHomeJob(NotificationActivity notificationActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = notificationActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationHomeJob(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NotificationHomeJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before navigating, and the body never suspends.
        ResultKt.throwOnFailure(obj);
        HomeActivity.Companion.openHome(this.$activity);
        return Unit.INSTANCE;
    }
}
