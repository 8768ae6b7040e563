/*
 * Coroutine body that saves a location bookmark for an account. It builds SaveBookmarkFlow from
 * the repository's remote source, maps each Boolean it emits to Success through BooleanMapper, and
 * hands the mapped flow to FlowCatch.catchAsFailure. create copies the repository, account id and
 * location id onto a new continuation, and invoke then runs invokeSuspend on that copy.
 */
package app.sync;

import app.flows.AccountRepository;
import app.flows.SaveBookmarkFlowKt;

public final class LocationAccountSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String accountId;
    public final String locationId;

    public final UserAccountRepositoryImpl repository;

    public LocationAccountSuspend(UserAccountRepositoryImpl repository, String accountId,
                                  String locationId,
                                  kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.accountId = accountId;
        this.locationId = locationId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        var random = new LocationAccountSuspend(repository, accountId, this.locationId,
            completion);
        return random;
    }

    @Override
    public final Object invoke(final Object o, final Object completion) {
        return ((LocationAccountSuspend) create((kotlinx.coroutines.CoroutineScope) o,
            (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        var coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        var accountRepository = (AccountRepository) repository.remoteSource;
        accountRepository.getClass();
        String str = accountId;
        // Both ids are checked for null before the flow is built, so a missing id throws here
        // rather than during collection.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "accountId");
        String str2 = locationId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "locationId");
        // Arguments go in the order location id, then account id, the reverse of the fields;
        // swapping them would put each id in the other's slot.
        var bookmarkFlow = SaveBookmarkFlowKt.SaveBookmarkFlow(accountRepository, str2, str);
        var flow = bookmarkFlow;
        var booleanMapper = new BooleanMapper(2, null);
        var mappedFlow = kotlinx.coroutines.flow.FlowKt.flatMapConcat(flow, booleanMapper);
        return FlowCatch.catchAsFailure(mappedFlow);
    }
}
