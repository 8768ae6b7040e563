/*
 * Chains the default language from the AccountDataHolder's user information repository into
 * AccountTypeFlow, which receives the holder, the account type and the label. Each emitted
 * language yields an inner flow, and flatMapConcat collects that flow fully before it takes the
 * next language.
 */
package app.sync;

import com.draririo.ev.msp.domain.models.account.AccountType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AccountTypeRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountDataHolder holder;
    public final AccountType accountType;
    public final String label;

    /**
     * The three values are kept as given, with no null check, and every copy made by create shares
     * them.
     */
    public AccountTypeRequest(AccountDataHolder accountDataHolder, AccountType accountType, String label, Continuation continuation) {
        super(2, continuation);
        this.holder = accountDataHolder;
        this.accountType = accountType;
        this.label = label;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountTypeRequest(this.holder, this.accountType, this.label, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountTypeRequest) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AccountDataHolder holder = this.holder;
        // A userInfoRepository that is not a UserCacheStore fails the cast here with
        // ClassCastException.
        return kotlinx.coroutines.flow.FlowKt.flatMapConcat(((UserCacheStore) holder.userInfoRepository).getDefaultLanguage(), new AccountTypeFlow(holder, accountType, label, null));
    }
}
