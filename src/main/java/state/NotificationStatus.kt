// Written from its callers (NotificationSettingsFragment sets SimpleViewModel.notificationStatus to one of these on resume).
package state

/** Whether the system lets the app post notifications, as the notification settings page shows it. */
sealed interface NotificationStatus

/**
 * Because NotificationStatus is sealed, these two singletons are its only cases, so a when over
 * them needs no else.
 */
object NotificationsEnabled : NotificationStatus

object NotificationsDisabled : NotificationStatus
