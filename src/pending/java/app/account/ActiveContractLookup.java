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
import results.Failure;
import results.Result;
import results.Success;

/**
 * Maps a contract-list result to a single optional contract: failures pass their exception
 * through, and a success yields the first contract only when it is active or pending, otherwise a
 * success holding null.
 */
public final class ActiveContractLookup extends SuspendLambda implements Function2 {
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
        c0.a_2.M(continuation);
        Result<List<UserContract>> result = (Result)this.input;
        ah.j_2 flow;
        // Result must be either Failure or Success; any other subtype falls through to
        // NoWhenBranchMatchedException.
        if(result instanceof Failure) {
            // Only the exception is carried over; the new Failure is built with null in its first
            // slot.
            flow = new ah.j_2(new Failure(null, ((Failure)result).exception));
        }
        else if(result instanceof Success) {
            this.repository.getClass();
            List<UserContract> contracts = (List<UserContract>)((Success)result).data;
            // Only the first list entry is examined; an empty list gives null and so a success
            // holding null.
            UserContract contract = (UserContract)cg.s_2.q0(contracts);
            if(contract != null) {
                // Only an active or pending contract is passed on
                ContractStatus status = contract.status;
                if(status == ContractStatus.ACTIVE
                        || status == ContractStatus.PENDING) {
                    flow = new ah.j_2(new Success(contract));
                }
                else {
                    // A contract in any other status is reported as no contract rather than as a
                    // failure.
                    flow = new ah.j_2(new Success(null));
                }
            }
            else {
                flow = new ah.j_2(new Success(null));
            }
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
        return flow;
    }
}
