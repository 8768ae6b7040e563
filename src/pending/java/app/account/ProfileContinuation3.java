/*
 * Resumption state for BusinessContractInteractor.createBusinessContract. invokeSuspend saves the
 * value, turns on label's sign bit and calls createBusinessContract(null, this), returning
 * whatever that call returns.
 */
package app.account;

public final class ProfileContinuation3 extends hg.c_2 {
        public Object result;
        public int label;
        public final BusinessContractInteractor owner;
        public ProfileContinuation3(BusinessContractInteractor $this, fg.e_2 $completion) {
            super($completion);
            this.owner = $this;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            this.label |= Integer.MIN_VALUE;
            return this.owner.createBusinessContract(null, this);
        }
    }
