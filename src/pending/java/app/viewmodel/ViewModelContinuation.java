/*
 * Holds the state for resuming ConnectorsCollector.collectConnectors. invokeSuspend keeps the
 * resumed value in value, sets the sign bit of label and calls collectConnectors on machine with
 * null and this object.
 */
package app.viewmodel;

public final class ViewModelContinuation extends hg.c_2 {

    public Object value;

    public int label;

    public final ConnectorsCollector machine;

    public ConnectorsCollector owner;

    public ViewModelContinuation(ConnectorsCollector connectorsCollector, fg.e_2 continuation) {
        super(continuation);
        this.machine = connectorsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.machine.collectConnectors(null, this);
    }
}
