/*
 * Resumption state for TransformingCollector.emit. On resume it keeps the value, ORs
 * Integer.MIN_VALUE into label, and calls emit(null, this) on the stored collector.
 */
package app.account;

public final class InvoicesEmitContinuation extends hg.c_2 {
        public Object result;
        public int label;
        public final TransformingCollector collector;
        public InvoicesEmitContinuation(TransformingCollector $this, fg.e_2 $completion) {
            super($completion);
            this.collector = $this;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            this.label |= Integer.MIN_VALUE;
            return this.collector.emit(null, this);
        }
    }
