/*
 * Continuation for DocumentUseCase.getDocument that stores the resumed value and re-enters that
 * method.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetDocumentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DocumentUseCase owner;

    public GetDocumentContinuation(DocumentUseCase documentUseCase, Continuation continuation) {
        super(continuation);
        this.owner = documentUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entry; the null argument means the call has only this
        // object's state.
        this.label |= Integer.MIN_VALUE;
        return owner.getDocument(null, this);
    }
}
