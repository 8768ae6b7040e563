package app.sync;

import java.util.List;
import result.Success;

/**
 * Wraps the received List in Success and emits it as a one-value flow.
 */
public final class ListMapper extends hg.i_2 implements mg.e_2 {
    public Object list;

    public ListMapper(int i, fg.e_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final fg.e_2 create(final Object obj, final fg.e_2 continuation) {
        final var mapper = new ListMapper(2, continuation);
        mapper.list = obj;
        return mapper;
    }

    @Override
    public final Object invoke(final Object o, final Object obj) {
        // Cast fails with ClassCastException if the value is not a List.
        return ((ListMapper) create((List) o, (fg.e_2) obj)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        gg.a_2 coroutineSuspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        var list = (List) this.list;
        return new ah.j_2(new Success(list));
    }
}
