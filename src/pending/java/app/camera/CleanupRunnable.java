/*
 * Runs a cleanup step chosen by the kind fixed at construction: kinds 0, 1 and 2 leave the switch
 * without calling anything, and any other kind calls Cleaner.a and returns.
 */
package app.camera;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.mapbox.bindgen.Cleaner;

public final class CleanupRunnable implements Runnable {

    public final int kind;

    public CleanupRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            default:
                Cleaner.a();
                return;
        }
    }
}
