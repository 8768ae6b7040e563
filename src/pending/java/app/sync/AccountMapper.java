/*
 * Maps one upstream value, cast to Account, to an object built around Success(account). create
 * stores the value on a fresh instance bound to the given continuation, and invoke runs
 * invokeSuspend on that instance.
 */
package app.sync;

import account.Account;
import result.Success;

public final class AccountMapper extends hg.i_2 implements mg.e_2 {
    public Object account;

    public AccountMapper(int i, fg.e_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final fg.e_2 create(Object obj, fg.e_2 continuation) {
        var mapper = new AccountMapper(2, continuation);
        mapper.account = obj;
        return mapper;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AccountMapper) create(obj, (fg.e_2) continuation)).
            invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        var coroutineSuspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        // A value that is not an Account fails here with ClassCastException.
        var account = (Account) this.account;
        var success = new Success(account);
        return new ah.j_2(success);
    }
}
