/*
 * Resumption state for StateFlowCollector.emit. It stores the value it resumes with, ORs
 * Integer.MIN_VALUE into label so that only the sign bit changes, and re-enters emit with null and
 * this object.
 */
package app.account;

import app.viewmodel.flow.StateFlowCollector;

public final class ReviewsEmitContinuation extends hg.c_2 {
        public Object result;
        public int label;
        public final StateFlowCollector collector;
        public ReviewsEmitContinuation(StateFlowCollector $this, fg.e_2 $completion) {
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
