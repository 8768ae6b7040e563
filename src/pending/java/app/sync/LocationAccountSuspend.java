package app.sync;

import flows.AccountRepository;
import app.flows.SaveBookmarkFlow;
import app.account.FlowLambda;

/**
 * Builds the flow that saves a location bookmark for an account and emits the Boolean outcome as
 * Success.
 */
public final class LocationAccountSuspend extends hg.i_2 implements mg.e_2 {
    public final String accountId;
    public final String locationId;

    public final UserAccountRepositoryImpl repository;

    public LocationAccountSuspend(UserAccountRepositoryImpl repository, String accountId,
                                  String locationId,
                                  fg.e_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.accountId = accountId;
        this.locationId = locationId;
    }

    @Override
    public final fg.e_2 create(final Object value, final fg.e_2 completion) {
        // Keeps accountId and locationId, so each run of the coroutine uses the same pair.
        var random = new LocationAccountSuspend(repository, accountId, this.locationId,
            completion);
        return random;
    }

    @Override
    public final Object invoke(final Object o, final Object completion) {
        return ((LocationAccountSuspend) create((xg.x_2) o,
            (fg.e_2) completion)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        var coroutineSuspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        var accountRepository = (AccountRepository) repository.remoteSource;
        accountRepository.getClass();
        String str = accountId;
        // Both ids are checked for null before the remote flow is built.
        lb.r_2.l(str, "accountId");
        String str2 = locationId;
        lb.r_2.l(str2, "locationId");
        // SaveBookmarkFlow takes locationId first and accountId second, the reverse of this
        // class's constructor.
        var bookmarkFlow = new SaveBookmarkFlow(str2, str, null, accountRepository);
        var flow = new ah.j_2(bookmarkFlow);
        var booleanMapper = new BooleanMapper(2, null);
        var mappedFlow = c0.a_2.t(flow, booleanMapper);
        // Wraps the mapped flow with FlowLambda(27); that lambda decides what happens on failure.
        return new ah.o_2(mappedFlow, new FlowLambda(27, null));
    }
}
