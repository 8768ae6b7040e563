/*
 * Turns a result holding a list of user contracts into a one-element flow. A failure is passed on
 * with its error. A success yields the first contract when its status is active or pending, and an
 * empty success otherwise. create copies the use case into a fresh instance that holds the input,
 * and invoke builds that instance and runs invokeSuspend on it.
 */
package app.account;

import com.draririo.ev.msp.domain.models.account.UserContract;

import java.util.List;

import app.models.ContractStatus;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result.Failure;
import app.result.Result;
import app.result.Success;

public final class ActiveContractLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs, which then casts it to a Result.
     */
    public Object input;
    public final UserContractUseCase repository;
    public ActiveContractLookup(UserContractUseCase repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }
    @Override
    public final Continuation create(Object input, Continuation<?> completion) {
        ActiveContractLookup result = new ActiveContractLookup(this.repository, completion);
        result.input = input;
        return result;
    }
    @Override
    public final Object invoke(Object input, Object continuation) {
        return ((ActiveContractLookup)create((Result)input, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object continuation) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, before any contract is looked at.
        kotlin.ResultKt.throwOnFailure(continuation);
        Result<List<UserContract>> result = (Result)this.input;
        kotlinx.coroutines.flow.Flow flow;
        if(result instanceof Failure) {
            // The new Failure keeps only the error and passes null as its first argument.
            flow = kotlinx.coroutines.flow.FlowKt.flowOf(new Failure(null, ((Failure)result).error));
        }
        else if(result instanceof Success) {
            this.repository.getClass();
            List<UserContract> contracts = (List<UserContract>)((Success)result).data;
            // Only the first contract is checked, so an empty list gives null here and a null
            // success below.
            UserContract contract = (UserContract)kotlin.collections.CollectionsKt.firstOrNull(contracts);
            if(contract != null) {
                // Only an active or pending contract is passed on
                ContractStatus status = contract.getStatus();
                if(status == ContractStatus.ACTIVE
                        || status == ContractStatus.PENDING) {
                    flow = kotlinx.coroutines.flow.FlowKt.flowOf(new Success(contract));
                }
                else {
                    flow = kotlinx.coroutines.flow.FlowKt.flowOf(new Success(null));
                }
            }
            else {
                flow = kotlinx.coroutines.flow.FlowKt.flowOf(new Success(null));
            }
        }
        else {
            // Any result that is neither a Failure nor a Success ends here.
            throw new NoWhenBranchMatchedException();
        }
        return flow;
    }
}
