package app.sync;

import app.domain.SearchPlaces;
import result.Success;

/**
 * Wraps the received SearchPlaces in Success and emits it as a one-value flow.
 */
public final class ResultMapper extends hg.i_2 implements mg.e_2 {
    public Object data;

    public ResultMapper(int i, fg.e_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final fg.e_2 create(final Object obj, final fg.e_2 continuation) {
        // Arity is fixed at 2 because every coroutine body here takes an input value and a
        // continuation.
        final var mapper = new ResultMapper(2, continuation);
        mapper.data = obj;
        return mapper;
    }

    @Override
    public final Object invoke(final Object obj, final Object continuation) {
        return ((ResultMapper) create((SearchPlaces) obj, (fg.e_2) continuation)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final var coroutineSuspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        // Cast fails with ClassCastException if the flow gives anything other than SearchPlaces.
        var searchPlaces = (SearchPlaces) data;
        var success = new Success(searchPlaces);
        return new ah.j_2(success);
    }
}
