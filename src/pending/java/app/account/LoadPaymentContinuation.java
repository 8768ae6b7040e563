/*
 * Each resume writes the incoming value to result and sets the top bit of label without touching
 * its low bits. It then calls fetchProfessionalStatus on the stored interactor with null and this
 * object.
 */
package app.account;

// Continuation state for BusinessContractInteractor.fetchProfessionalStatus.
public final class LoadPaymentContinuation extends hg.c_2 {
        public Object result;
        public int label;
        public final BusinessContractInteractor owner;
        public LoadPaymentContinuation(BusinessContractInteractor $this, fg.e_2 $completion) {
            super($completion);
            this.owner = $this;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            this.label |= Integer.MIN_VALUE;
            return this.owner.fetchProfessionalStatus(null, this);
        }
    }
