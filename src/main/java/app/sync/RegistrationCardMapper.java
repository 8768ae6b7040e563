/*
 * Turns a RegistrationCard into a single Success emitted by a one-item flow: invoke casts the
 * argument, create binds the card to a new instance, and invokeSuspend wraps it.
 */
package app.sync;

import kotlin.Unit;
import com.draririo.ev.msp.domain.models.RegistrationCard;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RegistrationCardMapper
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object registration$0;

    public RegistrationCardMapper(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        RegistrationCardMapper registrationCardMapper = new RegistrationCardMapper(2, $completion);
        // Stored untyped; invoke has already checked the type by casting before calling create.
        registrationCardMapper.registration$0 = value;
        return registrationCardMapper;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        RegistrationCard registrationCard = (RegistrationCard)object;
        Continuation continuation = (Continuation)object2;
        return ((RegistrationCardMapper)this.create(registrationCard, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // A null card passes the cast and is wrapped as it is.
        RegistrationCard registration = (RegistrationCard)this.registration$0;
        Success success = new Success(registration);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
