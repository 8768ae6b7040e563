// Written from its caller (app/ui2/PaymentResultHandler kind 4 posts it while the signed mandate is being handled).
package app.ui.event

data class MandateLoadingState(val isLoading: Boolean)
