/*
 * Saves the state of a suspended UserFetchService.updateContact call so that the call can be
 * re-entered.
 */
package app.account;

public final class CardContinuation extends hg.c_2 {
        public Object result;
        public int label;
        public final UserFetchService owner;
        public CardContinuation(UserFetchService userFetchService, fg.e_2 $completion) {
            super($completion);
            this.owner = userFetchService;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            // OR-ing in Integer.MIN_VALUE sets only the sign bit, and the call then goes back to
            // updateContact with two nulls and this object.
            this.label |= Integer.MIN_VALUE;
            return this.owner.updateContact(null, null, this);
        }
    }
