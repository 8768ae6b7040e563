// Written from its caller (app/ui3/ProfileModificationBaseFragment posts it with the "default payment mean" argument).
package app.ui.event

data class DefaultPaymentEvent(val isDefault: Boolean)
