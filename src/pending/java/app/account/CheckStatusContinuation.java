/*
 * A resumption object for PaymentMeanUseCase.fetchDetails. Each resume stores the value, sets
 * label's sign bit and calls fetchDetails again with two nulls and this object, returning its
 * result unchanged.
 */
package app.account;

public final class CheckStatusContinuation extends hg.c_2 {
        public Object result;
        public int label;
        public PaymentMeanUseCase useCase;
        public final PaymentMeanUseCase owner;
        public CheckStatusContinuation(PaymentMeanUseCase $this, fg.e_2 $completion) {
            super($completion);
            this.owner = $this;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            this.label |= Integer.MIN_VALUE;
            return this.owner.fetchDetails(null, null, this);
        }
    }
