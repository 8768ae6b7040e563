// Written from its caller (TotalApplication extends it, registers it as its own activity lifecycle callbacks and the
// maintenance notifier reads its currentActivity): the app's Application base, which is ActivityTrackingApplication.
package maintenance;

import app.maintenance.ActivityTrackingApplication;

/**
 * Abstract Application layer that adds nothing to ActivityTrackingApplication; subclasses inherit
 * its activity tracking and the current activity it keeps.
 */
public abstract class MaintenanceApplication extends ActivityTrackingApplication {
}
