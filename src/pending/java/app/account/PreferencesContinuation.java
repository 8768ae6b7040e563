/*
 * A continuation for TermsInteractor.fetchUserTermsState. On resume, the outcome goes into result
 * and the method is called again with this object.
 */
package app.account;

import com.draririo.ev.msp.domain.models.account.User;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferencesContinuation extends ContinuationImpl {
    public User user;
    public Object result;
    public int label;
    public final TermsInteractor interactor;

    public PreferencesContinuation(TermsInteractor interactor, Continuation completionCont) {
        super(completionCont);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption; the user field is left unchanged here.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.fetchUserTermsState(this);
    }
}
