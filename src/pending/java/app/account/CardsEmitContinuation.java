/*
 * Keeps the collector, the resume value and label between suspensions of an emit call, and
 * restarts the call from invokeSuspend.
 */
package app.account;

// Continuation state for TransformingCollector.emit.
public final class CardsEmitContinuation extends hg.c_2 {
        public Object result;
        public int label;
        public final TransformingCollector collector;

        public CardsEmitContinuation(TransformingCollector $this, fg.e_2 $completion) {
            super($completion);
            this.collector = $this;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // Only the sign bit changes, so the step number in the low bits is kept for the
            // re-entered call.
            this.label |= Integer.MIN_VALUE;
            return collector.emit(null, this);
        }

}
