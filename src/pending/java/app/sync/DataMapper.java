package app.sync;

import app.emsp.model.BankCardRegistrationError;
import result.Success;

/**
 * Wraps the received BankCardRegistrationError in Success and emits it as a one-value flow.
 */
public final class DataMapper extends hg.i_2 implements mg.e_2 {
    public Object item;

    public DataMapper(int arity, fg.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final fg.e_2 create(final Object item, final fg.e_2 continuation) {
        final var mapper = new DataMapper(2, continuation);
        mapper.item = item;
        return mapper;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        final var mapper = create(o, (fg.e_2) continuation);
        return ((DataMapper) mapper).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        var coroutineSuspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(o);
        // The error is put in Success, not in a failure result.
        var item = (BankCardRegistrationError) this.item;
        return new ah.j_2(new Success(item));
    }
}
