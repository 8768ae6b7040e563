// Written from its callers: the common parent of AppInformationPage and AppMaintenancePage (MaintenanceNotifier, MaintenanceStatusFetcher).
package app.charging.uimodel;

/**
 * Abstract and without members, so it only gives its subclasses a common type under which they can
 * be passed around.
 */
public abstract class AppPage {
}
