/*
 * Lifts a ChargingStation into a one-item flow of Success, as a two-argument suspend lambda;
 * invoke casts the station, binds it to a fresh instance through create, and runs it immediately.
 */
package app.sync;

import app.domain.ChargingStation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConnectorLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object connector$0;

    public ConnectorLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ConnectorLambda connectorLambda = new ConnectorLambda(2, $completion);
        // Kept as Object; invokeSuspend casts it back to ChargingStation.
        connectorLambda.connector$0 = value;
        return connectorLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ChargingStation chargingStation = (ChargingStation)object;
        Continuation continuation = (Continuation)object2;
        // Runs on the new instance, so separate calls do not share connector$0.
        return ((ConnectorLambda)this.create(chargingStation, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // A null station is passed through into the Success.
        ChargingStation connector = (ChargingStation)this.connector$0;
        Success success = new Success(connector);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
