// Written from its callers: what MandateInputView reports to its host.
package listeners;

import app.domain.Mandate;

/**
 * Host callback that receives the rebuilt mandate after every edit of either mandate field.
 */
public interface MandateInputListener {
    /** Called on each edit; a parameter is null while its field is not valid. */
    void onMandateChanged(Mandate mandate);
}
