/*
 * Ties a release completer to a CameraSession and guards every access with the session's lock.
 * describe stores the given completer on the session and returns a label that names the session.
 * completeIfReleasing finishes the release only while the session is in state 5.
 */
package app.camera;

import completer.CompleterCallback;
import completer.CompleterHandle;
import preconditions.Checks;

public final class CompleterOwner implements CompleterCallback {
    public final CameraSession owner;

    public CompleterOwner(CameraSession cameraSession) {
        this.owner = cameraSession;
    }

    public final void completeIfReleasing() {
        CameraSession cameraSession = this.owner;
        synchronized (cameraSession.lock) {
            if (cameraSession.state == 5) {
                cameraSession.finishRelease();
            }
        }
    }

    @Override
    public final String describe(CompleterHandle completer) {
        CameraSession cameraSession = this.owner;
        synchronized (cameraSession.lock) {
            // Only one release completer may be attached; while one is still stored, another
            // describe call fails this check.
            Checks.checkState("Release completer expected to be null", cameraSession.completer == null);
            cameraSession.completer = completer;
            StringBuilder sb = new StringBuilder("Release[session=");
            sb.append(cameraSession);
            sb.append("]");
            return sb.toString();
        }
    }
}
