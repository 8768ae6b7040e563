/*
 * Runs the reference reservation sync, started on the IO dispatcher by
 * ReferenceReservationRepository.syncReferences. For each default-language value from the user
 * cache store, it builds a flow that fetches reservations from the remote source and passes each
 * one to SaveReferenceReservationFlow. Each such pipeline is then wrapped in
 * FlowCatch.catchAsFailure.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class LoadUserInformationFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReferenceReservationRepository repository;

    public LoadUserInformationFlow(ReferenceReservationRepository referenceReservationRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = referenceReservationRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadUserInformationFlow(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadUserInformationFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ReferenceReservationRepository repository = this.repository;
        // The language value is not used in the inner pipeline; each emission only triggers one
        // remote fetch, and flatMapConcat runs these fetches one after another. A single
        // SaveReferenceReservationFlow instance with a null continuation serves as the template,
        // and create makes a fresh one per reservation.
        return kotlinx.coroutines.flow.FlowKt.flatMapConcat(((UserCacheStore) repository.userInformationRepository).getDefaultLanguage(), (language, k) -> FlowCatch.catchAsFailure(kotlinx.coroutines.flow.FlowKt.flatMapConcat(kotlinx.coroutines.flow.FlowKt.flow((c, k2) -> app.flows.ReferenceReservationFlowKt.ReferenceReservationFlow((kotlinx.coroutines.flow.FlowCollector) c, repository.remoteSource, (Continuation) k2)), new SaveReferenceReservationFlow(repository, null))));
    }
}
