/*
 * Runs one of two actions on a ConfigHolder, picked by kind: kind 0 adds the capture config
 * listener to the observer set in the holder's state store, and every other kind resets the
 * holder.
 */
package app.camera;

import java.util.Set;

public final class ServiceTask implements Runnable {
    public final int kind;
    public final ConfigHolder owner;

    public ServiceTask(ConfigHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ConfigHolder owner = this.owner;
        switch (i) {
            default:
                owner.reset();
                return;
            case 0:
                CaptureResultListener listener = (CaptureResultListener) owner.captureConfig.listener;
                ListenerStore listeners = owner.stateStore;
                Set observers = (Set) listeners.observers;
                observers.add(listener);
                return;
        }
    }
}
