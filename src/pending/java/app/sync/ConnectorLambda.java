package app.sync;

import app.domain.ChargingStation;
import bg.Unit;
import fg.Continuation;
import functions.Function2;
import gd.Success;
import hg.SuspendLambda;

/**
 * Suspend lambda that passes a ChargingStation through unchanged as a Success in a one-element
 * flow.
 */
public final class ConnectorLambda
extends SuspendLambda
implements Function2 {
    public Object connector$0;

    public ConnectorLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ConnectorLambda connectorLambda = new ConnectorLambda(2, $completion);
        // Stored as Object; a wrong type only fails when the body casts it.
        connectorLambda.connector$0 = value;
        return connectorLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ChargingStation chargingStation = (ChargingStation)object;
        Continuation continuation = (Continuation)object2;
        return ((ConnectorLambda)this.create(chargingStation, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a resume failure before wrapping the station.
        c0.a_2.M(result);
        ChargingStation connector = (ChargingStation)this.connector$0;
        Success success = new Success(connector);
        return new ah.j_2(success);
    }
}
