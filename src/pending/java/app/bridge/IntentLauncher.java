/*
 * Deferred action that starts the stored intent for a result from the host activity with request
 * code 2. It does nothing when the intent is null.
 */
package app.bridge;

import android.content.Intent;

public final class IntentLauncher extends RedirectAction {
    public final Intent intent;
    public final app.update.HostActivity launcher;

    public IntentLauncher(Intent intent, app.update.HostActivity launcher) {
        this.intent = intent;
        this.launcher = launcher;
    }

    @Override
    public final void execute() {
        if (this.intent != null) {
            this.launcher.startActivityForResult(this.intent, 2);
        }
    }
}
