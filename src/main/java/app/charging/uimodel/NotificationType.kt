// Written from its callers (NotificationObjectUiModel, FCMService, which only handles END_CHARGE).
package app.charging.uimodel

/**
 * There is only one constant, so every value of this type is END_CHARGE.
 */
enum class NotificationType {
    END_CHARGE
}
