/*
 * Coroutine body that turns one Result holding a list of user contracts into a one-element Flow. A
 * Success becomes a Success that pairs a flag, set when any contract has ACTIVE status, with the
 * original list. A Failure becomes a new Failure carrying the same error. create stores the input
 * in L$0 on a fresh instance, and invoke calls create and then invokeSuspend, which reads L$0
 * back, so L$0 must be set before invokeSuspend runs. The body never suspends.
 */
package app.account;

import app.models.ContractStatus;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import com.draririo.ev.msp.domain.models.account.UserContract;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContractStatusMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final UserContractUseCase this$0;

    public ContractStatusMapper(UserContractUseCase userContractUseCase, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userContractUseCase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContractStatusMapper contractStatusMapper = new ContractStatusMapper(this.this$0, continuation);
        contractStatusMapper.L$0 = obj;
        return contractStatusMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContractStatusMapper) create((Result) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed kotlin.Result; otherwise that value is not
        // used, since the input comes from L$0.
        kotlin.ResultKt.throwOnFailure(obj);
        Result result = (Result) this.L$0;
        kotlinx.coroutines.flow.Flow resultFlow;
        if (result instanceof Success) {
            Success success = (Success) result;
            List contracts = (List) success.data;
            Iterable iterable = (Iterable) contracts;
            // True when any contract is active.
            boolean hasActiveContract = false;
            // An empty collection skips the loop and leaves the flag false; with a list whose
            // second contract is ACTIVE, the loop sets the flag there and stops.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (Object contract : iterable) {
                    if (((UserContract) contract).getStatus() == ContractStatus.ACTIVE) {
                        hasActiveContract = true;
                        break;
                    }
                }
            }
            // The pair holds the flag first and the unfiltered list second, for example (true,
            // [c1, c2]).
            resultFlow = kotlinx.coroutines.flow.FlowKt.flowOf(new Success(new Pair(Boolean.valueOf(hasActiveContract), success.data)));
        } else {
            if (!(result instanceof Failure)) {
                // Only Success and Failure are handled; any other Result type throws.
                throw new NoWhenBranchMatchedException();
            }
            Throwable exception = ((Failure) result).error;
            // Only the error is carried over, and the first Failure argument is passed as null.
            resultFlow = kotlinx.coroutines.flow.FlowKt.flowOf(new Failure(null, exception));
        }
        return resultFlow;
    }
}
