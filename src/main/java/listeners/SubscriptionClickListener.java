// Written from its callers: SubscriptionListAdapter reports row taps and check box taps of a subscription row.
package listeners;

import com.draririo.ev.msp.domain.models.account.UserContract;

/**
 * Two row callbacks for a user contract: one for tapping the row, and one for its check box with
 * the new checked state.
 */
public interface SubscriptionClickListener {

    void onSubscriptionClick(UserContract userContract);

    void onSubscriptionCheckBoxClick(UserContract userContract, boolean checked);
}
