/*
 * Feeds the default language from the SettingsUpdater's user information repository into
 * SaveSettingsLambda, together with the two flags and the channel list. flatMapConcat runs one
 * inner flow per emitted language, in order, and nothing runs until the returned flow is
 * collected.
 */
package app.sync;

import kotlin.ResultKt;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConsentUpdateFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The list reference is stored, not copied, and create hands that same reference to each new
     * instance.
     */
    public ConsentUpdateFlow(SettingsUpdater settingsUpdater, boolean consentFlag, boolean marketingFlag, List channels, Continuation continuation) {
        super(2, continuation);
        this.holder = settingsUpdater;
        this.consentFlag = consentFlag;
        this.marketingFlag = marketingFlag;
        this.channels = channels;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument of create is unused; only the captured fields carry over.
        return new ConsentUpdateFlow(this.holder, this.consentFlag, this.marketingFlag, this.channels, continuation);

    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsentUpdateFlow) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coro = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SettingsUpdater holder = this.holder;
        // The cast to UserCacheStore throws ClassCastException if the repository is another
        // implementation.
        return kotlinx.coroutines.flow.FlowKt.flatMapConcat(((UserCacheStore) holder.userInformationRepository).getDefaultLanguage(), new SaveSettingsLambda(holder, consentFlag, marketingFlag, channels, null));
    }

    public final boolean consentFlag;
    public final SettingsUpdater holder;
    public final boolean marketingFlag;
    public final List channels;
}
