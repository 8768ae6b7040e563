package app.sync;

import app.emsp.model.CardInformation;
import bg.Unit;
import fg.Continuation;
import functions.Function2;
import gd.Success;
import hg.SuspendLambda;

/**
 * Suspend lambda that wraps CardInformation in a Success and emits it as a single-value flow.
 */
public final class ChargeSessionLambda
extends SuspendLambda
implements Function2 {
    public Object session$0;

    public ChargeSessionLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ChargeSessionLambda chargeSessionLambda = new ChargeSessionLambda(2, $completion);
        // Kept untyped until the body runs; the cast to CardInformation happens there.
        chargeSessionLambda.session$0 = value;
        return chargeSessionLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CardInformation cardInformation = (CardInformation)object;
        Continuation continuation = (Continuation)object2;
        return ((ChargeSessionLambda)this.create(cardInformation, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws a failure passed in on resume before the value is wrapped.
        c0.a_2.M(result);
        CardInformation session = (CardInformation)this.session$0;
        Success success = new Success(session);
        return new ah.j_2(success);
    }
}
