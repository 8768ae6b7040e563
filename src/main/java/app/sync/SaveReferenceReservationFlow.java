/*
 * Stores one reference reservation in the user cache store and hands it back. The reservation
 * arrives as the lambda argument, is encoded to JSON with its own serializer, and is written into
 * preferences. It is then returned as a one-element flow holding a Success of the same object.
 * LoadUserInformationFlow uses it as the flatMapConcat step, so it runs once per reservation the
 * remote flow emits.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.domain.models.ReferenceReservation;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.serialization.KSerializer;
import app.result.Success;
import kotlin.ResultKt;

public final class SaveReferenceReservationFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument of the current call and is set only by create. An instance not built by
     * create sees null here and fails the check in invokeSuspend.
     */
    public Object value;
    public final ReferenceReservationRepository repository;

    public SaveReferenceReservationFlow(ReferenceReservationRepository referenceReservationRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = referenceReservationRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveReferenceReservationFlow saveReferenceReservationFlow = new SaveReferenceReservationFlow(this.repository, continuation);
        saveReferenceReservationFlow.value = value;
        return saveReferenceReservationFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SaveReferenceReservationFlow) create((ReferenceReservation) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ReferenceReservation referenceReservation = (ReferenceReservation) this.value;
        UserCacheStore store = (UserCacheStore) this.repository.userInformationRepository;
        // A null reservation throws here, before anything is encoded or written.
        Intrinsics.checkNotNullParameter(referenceReservation, "referenceReservation");
        KSerializer serializer = ReferenceReservation.Companion.serializer();
        String encoded = store.json.encodeToString(serializer, referenceReservation);
        store.preferences.putString(encoded, "ReferenceReservation");
        // The Success holds the original object, not a value read back from preferences.
        return FlowKt.flowOf(new Success(referenceReservation));
    }
}
