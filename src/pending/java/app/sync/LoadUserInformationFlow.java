package app.sync;

import base.Unit;
import coroutines.Continuation;
import dispatch.CoroutineScope;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import support.CoroutineUtils;

/**
 * Suspend lambda that loads user information and then syncs references for the captured
 * repository.
 */
public final class LoadUserInformationFlow extends SuspendLambda implements Function2 {
    public final ReferenceReservationRepository repository;

    public LoadUserInformationFlow(ReferenceReservationRepository referenceReservationRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = referenceReservationRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is unused; only the repository is carried into the new instance.
        return new LoadUserInformationFlow(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadUserInformationFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        ReferenceReservationRepository repository = this.repository;
        // The reference sync runs for each user-information value emitted, so nothing syncs before
        // that load emits.
        return CoroutineUtils.flatMap(((UserInformationStore) repository.userInformationRepository).loadUserInformation(), new ReferenceSyncFlow(repository, null));
    }
}
