package app.sync;

import flows.AccountRepository;
import app.flows.UserFlowContinuation;
import app.account.FlowLambda;

/**
 * Builds the flow that activates an account from a code and emits the User as Success.
 */
public final class ActivateAccountCodeSuspend extends hg.i_2 implements mg.e_2 {
    public final UserAccountRepositoryImpl repository;
    public final String code;

    public ActivateAccountCodeSuspend(UserAccountRepositoryImpl repository, String str,
                                      fg.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.code = str;
    }

    @Override
    public final fg.e_2 create(final Object obj, final fg.e_2 continuation) {
        var code = new ActivateAccountCodeSuspend(repository, this.code, continuation);
        return code;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        return ((ActivateAccountCodeSuspend) create((xg.x_2) o,
            (fg.e_2) continuation)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        var coroutineSuspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        UserAccountRepositoryImpl userAccountRepository = this.repository;
        // The log text matches the one used for email activation, so the log alone does not show
        // which path ran.
        userAccountRepository.logger.b(
            "collection user information after activation account");
        var accountRepository = (AccountRepository) userAccountRepository.remoteSource;
        accountRepository.getClass();
        var str = this.code;
        // Fails fast when code is null, before the remote flow is built.
        lb.r_2.l(str, "code");
        var userFlowContinuation = new UserFlowContinuation(accountRepository, str, null);
        var userMapper = new UserMapper(2, null);
        var mappedFlow = c0.a_2.t(new ah.j_2(userFlowContinuation), userMapper);
        // Wraps the mapped flow with FlowLambda(15); that lambda decides what happens on failure.
        return new ah.o_2(mappedFlow, new FlowLambda(15, null));
    }
}
