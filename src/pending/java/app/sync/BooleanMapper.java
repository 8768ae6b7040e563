package app.sync;

import result.Success;

/**
 * Wraps the received Boolean in Success and emits it as a one-value flow.
 */
public final class BooleanMapper extends hg.i_2 implements mg.e_2 {
    public boolean flag;

    public BooleanMapper(int i, fg.e_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final fg.e_2 create(final Object flag, final fg.e_2 cont) {
        final var mapper = new BooleanMapper(2, cont);
        // Unboxing throws NullPointerException if the value is null.
        mapper.flag = (Boolean) flag;
        return mapper;
    }

    @Override
    public final Object invoke(final Object value, final Object cont) {
        final var flag = ((Boolean) value).booleanValue();
        return ((BooleanMapper) create(Boolean.valueOf(flag), (fg.e_2) cont)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        final var suspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(value);
        final var flag = this.flag;
        // The flag is boxed again when it is wrapped in Success.
        final var success = new Success(flag);
        return new ah.j_2(success);
    }
}
