/*
 * Continuation for UserSettingsUseCase.updateUserPreferences; it stores the resumed value, and
 * temp can hold the use case across a suspension.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdatePreferencesContinuation extends ContinuationImpl {
    public UserSettingsUseCase temp;
    public Object result;
    public int label;
    public final UserSettingsUseCase owner;

    public UpdatePreferencesContinuation(UserSettingsUseCase userSettingsUseCase, Continuation continuation) {
        super(continuation);
        this.owner = userSettingsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before re-entering with a null argument.
        this.label |= Integer.MIN_VALUE;
        return owner.updateUserPreferences(null, this);
    }
}
