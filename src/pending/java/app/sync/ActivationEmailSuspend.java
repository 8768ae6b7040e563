package app.sync;

import flows.AccountRepository;
import app.flows.BooleanResultFlow;
import app.account.IndexedCollector;

/**
 * Coroutine body that logs and then builds the flow that collects user information for the given
 * email.
 */
public final class ActivationEmailSuspend extends hg.i_2 implements mg.e_2 {
    public final UserAccountRepositoryImpl repository;
    public final String email;

    public ActivationEmailSuspend(UserAccountRepositoryImpl repositoryInstance, String emailAddress,
                                  fg.e_2 continuation) {
        super(2, continuation);
        this.repository = repositoryInstance;
        this.email = emailAddress;
    }

    @Override
    public final fg.e_2 create(final Object obj, final fg.e_2 continuation) {
        // Copies repository and email into the new instance, so each run of the coroutine starts
        // from the same inputs.
        var activationEmailSuspend = new ActivationEmailSuspend(repository, email, continuation);
        return activationEmailSuspend;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final var lambda = create((xg.x_2) scope, (fg.e_2) continuation);
        return ((ActivationEmailSuspend) lambda).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final var coroutineSuspended = gg.a_2.COROUTINE_SUSPENDED;
        // Throws here if the previous step ended in failure, before any work is done.
        c0.a_2.M(obj);
        var userAccountRepository = repository;
        userAccountRepository.logger.b(
            "collection user information after activation account");
        var accountRepository = (AccountRepository) userAccountRepository.remoteSource;
        accountRepository.getClass();
        var str = email;
        // Fails fast when email is null, before the remote flow is built.
        lb.r_2.l(str, "email");
        var booleanFlow = new BooleanResultFlow(accountRepository, str, null);
        var flow = new ah.j_2(booleanFlow);
        // Returns the flow without collecting it; the caller runs the request when it collects.
        return new IndexedCollector(flow, 26);
    }
}
