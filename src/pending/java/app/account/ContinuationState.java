/*
 * Continuation for the suspending ViewEventTracker.sendViewEvent that keeps its label and the
 * saved locals L$0 to L$3 between suspensions, so the call can pick up where it stopped.
 */
package app.account;

import app.session.AuthAction;
import app.support.SettingsStore;
import app.sync.ChargingRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    public ViewEventTracker L$0;
    public ChargingRepository L$1;
    public SettingsStore L$2;
    public AuthAction L$3;
    public final ViewEventTracker this$0;

    public ContinuationState(ViewEventTracker viewEventTracker, Continuation continuation) {
        super(continuation);
        this.this$0 = viewEventTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters sendViewEvent with null arguments, because a resumed call reads its state from
        // this object rather than from its parameters.
        return this.this$0.sendViewEvent(null, null, this);
    }
}
