/*
 * Builds a flow from BookmarkFlow using the account id, the location id and the remote source of
 * the owning repository, maps each value it yields to Success, and passes the result through
 * FlowCatch.catchAsFailure. create copies the outer repository and both ids into a new instance
 * and invoke runs it.
 */
package app.sync;

import app.flows.AccountRepository;
import app.flows.BookmarkFlowKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LocationDetailsLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final String $accountId;
    public final String $locationId;
    public final UserAccountRepositoryImpl this$0;

    public LocationDetailsLambda(UserAccountRepositoryImpl totalPaymentRepository, String accountId, String locationId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = totalPaymentRepository;
        this.$accountId = accountId;
        this.$locationId = locationId;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The scope argument is ignored; only the captured repository and ids carry over.
        return new LocationDetailsLambda(this.this$0, this.$accountId, this.$locationId, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LocationDetailsLambda)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        AccountRepository remoteSource = (AccountRepository)this.this$0.remoteSource;
        Intrinsics.checkNotNullParameter(this.$accountId, "accountId");
        Intrinsics.checkNotNullParameter(this.$locationId, "locationId");
        // BookmarkFlow receives the location id before the account id.
        Function2<FlowCollector, Continuation, Object> bookmarkFlow = (c, k) -> BookmarkFlowKt.BookmarkFlow(c, this.$locationId, this.$accountId, remoteSource, k);
        // Each emitted value must be a Boolean, since BooleanResultLambda casts and unboxes it;
        // flatMapConcat handles the values one after another in order.
        return FlowCatch.catchAsFailure(FlowKt.flatMapConcat(FlowKt.flow(bookmarkFlow), new BooleanResultLambda(2, null)));
    }
}
