package app.sync;

import base.Unit;
import builders.CatchingFlow;
import builders.SourceFlow;
import checks.Intrinsics;
import com.draririo.ev.msp.domain.models.account.UserPreferences;
import coroutines.Continuation;
import dispatch.CoroutineScope;
import flows.AccountRepository;
import app.flows.SavePreferences;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import stream.Flow;
import support.CoroutineUtils;

/**
 * Suspend lambda that pushes the given preferences to the remote account source and returns the
 * resulting flow, with failures caught by the wrapping flow.
 */
public final class UpdateLanguageRemoteFlow extends SuspendLambda implements Function2 {
    public final UserRepository repository;
    public final String accountId;
    public final UserPreferences preferences;

    public UpdateLanguageRemoteFlow(UserRepository repository, String accountId, UserPreferences preferences, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.accountId = accountId;
        this.preferences = preferences;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each coroutine start gets a fresh instance carrying the same captured repository,
        // account id and preferences.
        return new UpdateLanguageRemoteFlow(this.repository, this.accountId, this.preferences, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateLanguageRemoteFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        UserRepository repository = this.repository;
        repository.logger.info("Updating language on remote");
        AccountRepository remoteSource = (AccountRepository) repository.remoteSource;
        String accountId = this.accountId;
        UserPreferences userPreferences = this.preferences;
        // Both values are checked before the remote call is built, so a null fails here rather
        // than inside the remote source.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(userPreferences, "language");
        Flow flow = CoroutineUtils.flatMap(new SourceFlow(new SavePreferences(remoteSource, accountId, userPreferences, null)), new StartupSuspendLambda(2, null));
        // Errors thrown while collecting the flow are handled by the catching wrapper instead of
        // reaching the collector.
        return new CatchingFlow(flow, new CardInfoFetchTask(6, null));
    }
}
