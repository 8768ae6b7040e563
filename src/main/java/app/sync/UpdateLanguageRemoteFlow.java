/*
 * Pushes a user's preferences to the remote account service and turns the outcome into a result
 * flow. It logs the update and builds a SavePreferences call on the repository's remote source for
 * the captured account id and preferences. It then flattens each emitted value through
 * BooleanResultFlow and wraps the chain in FlowCatch.catchAsFailure. create copies the repository,
 * account id and preferences into each new instance.
 */
package app.sync;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.domain.models.account.UserPreferences;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.flows.AccountRepository;
import app.flows.SavePreferences;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlin.ResultKt;

public final class UpdateLanguageRemoteFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserAccountRepositoryImpl repository;
    public final String accountId;
    public final UserPreferences preferences;

    public UpdateLanguageRemoteFlow(UserAccountRepositoryImpl repository, String accountId, UserPreferences preferences, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.accountId = accountId;
        this.preferences = preferences;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateLanguageRemoteFlow(this.repository, this.accountId, this.preferences, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateLanguageRemoteFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UserAccountRepositoryImpl repository = this.repository;
        repository.logger.info("Updating language on remote");
        // The remote source is cast to AccountRepository. Any other type fails here with
        // ClassCastException, after the log line but before anything is sent.
        AccountRepository remoteSource = (AccountRepository) repository.remoteSource;
        String accountId = this.accountId;
        UserPreferences userPreferences = this.preferences;
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        // The preferences are checked under the parameter name "language", so a null preferences
        // object throws with that name in its message.
        Intrinsics.checkNotNullParameter(userPreferences, "language");
        // SavePreferences is invoked with this instance as its continuation, and its result is
        // cast to Flow. flatMapConcat then maps its values one at a time, in emission order.
        Flow flow = FlowKt.flatMapConcat((Flow) new SavePreferences(remoteSource, accountId, userPreferences).invoke(this), new BooleanResultFlow(2, null));
        return FlowCatch.catchAsFailure(flow);
    }
}
