package app.account;

import app.result.Failure;
import app.result.Result;
import app.result.Success;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

// Emits whether the received list contains the captured item; failures are passed on.
public final class ContainsItemFunction extends hg.i_2 implements mg.e_2 {
    public Object result;

    public final String item;

    public ContainsItemFunction(String item, fg.e_2 $completion) {
        super(2, $completion);
        this.item = item;
    }

    @Override
    public final fg.e_2 create(Object result, fg.e_2 continuation) {
        ContainsItemFunction cifunction = new ContainsItemFunction(item, continuation);
        cifunction.result = result;
        return cifunction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContainsItemFunction) create((Result) p1, (fg.e_2) p2)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        gg.a_2 suspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M($result);
        Result items = (Result) this.result;
        if (items instanceof Success) {
            // The check uses List.contains, so matching follows String.equals and is
            // case-sensitive.
            Success success = new Success(((List) ((Success) items).getValue()).contains(item));
            return new ah.j_2(success);
        } else if (items instanceof Failure) {
            // Failures are passed on with their original error.
            Failure failure = new Failure(null, ((Failure) items).getError());
            return new ah.j_2(failure);
        } else throw new NoWhenBranchMatchedException();
    }

}
