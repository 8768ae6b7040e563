package app.sync;

import bg.Unit;
import com.draririo.ev.msp.domain.models.RegistrationCard;
import fg.Continuation;
import functions.Function2;
import gd.Success;
import hg.SuspendLambda;

/**
 * Suspend lambda that passes a RegistrationCard through unchanged, wrapped in a Success inside a
 * single-value flow.
 */
public final class RegistrationCardMapper
extends SuspendLambda
implements Function2 {
    public Object registration$0;

    public RegistrationCardMapper(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        RegistrationCardMapper registrationCardMapper = new RegistrationCardMapper(2, $completion);
        // The value is stored without a cast and is only cast in invokeSuspend, so a wrong type
        // fails there.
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
        // Surfaces a failed resume result as an exception before the card is wrapped.
        c0.a_2.M(result);
        RegistrationCard registration = (RegistrationCard)this.registration$0;
        Success success = new Success(registration);
        return new ah.j_2(success);
    }
}
