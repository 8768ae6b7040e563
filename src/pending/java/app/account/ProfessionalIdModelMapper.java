/*
 * Continuation for the suspending UserSettingsUseCase.loadPlatformConfig that keeps its label, the
 * resumed value, and one saved local in L$0 across suspensions.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfessionalIdModelMapper extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final UserSettingsUseCase this$0;

    public ProfessionalIdModelMapper(UserSettingsUseCase userSettingsUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = userSettingsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // This passes only itself, so loadPlatformConfig resumes from the label and L$0 stored
        // here.
        return this.this$0.loadPlatformConfig(this);
    }
}
