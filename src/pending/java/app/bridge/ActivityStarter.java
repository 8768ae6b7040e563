/*
 * Holds one deferred startActivityForResult call. The constructor records the intent, target,
 * request code and mode. execute starts the activity from an Activity when the mode is 0, and from
 * a BaseFragment for any other mode.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;

public final class ActivityStarter extends RedirectAction {
    public final int mode;
    public final Intent intent;
    public final Object target;
    public final int requestCode;

    public ActivityStarter(Intent intent, Object callback, int requestCode, int source) {
        this.mode = source;
        this.intent = intent;
        this.target = callback;
        this.requestCode = requestCode;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                // A null intent makes execute do nothing in either mode.
                if (this.intent != null) {
                    ((Activity) this.target).startActivityForResult(this.intent, this.requestCode);
                    break;
                }
                break;
            default:
                if (this.intent != null) {
                    ((app.fragment.BaseFragment) this.target).startActivityForResult(this.intent, this.requestCode);
                }
                break;
        }
    }
}
