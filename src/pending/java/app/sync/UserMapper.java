package app.sync;

import com.draririo.ev.msp.domain.models.account.User;
import result.Success;

/**
 * Wraps the received User in Success and emits it as a one-value flow.
 */
public final class UserMapper extends hg.i_2 implements mg.e_2 {
    public Object user;

    public UserMapper(int i, fg.e_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final fg.e_2 create(final Object user, final fg.e_2 continuation) {
        final var mapper = new UserMapper(2, continuation);
        // The user value is kept in a field so invokeSuspend can read it once the coroutine
        // resumes.
        mapper.user = user;
        return mapper;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        final var mapper = create(o, (fg.e_2) continuation);
        return ((UserMapper) mapper).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final var coroutineSuspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        // Cast fails with ClassCastException if the flow gives anything other than User.
        final var user = (User) this.user;
        return new ah.j_2(new Success(user));
    }
}
