// Written from its callers (ResultCollector2 and ResultCollector6 post a failure's message as a string resource id; PaymentMeansEventHandler
// reads it as DisplayMessage.messageId among the payment means screen's CardEvents).
package app.ui.event

data class DisplayErrorMessageResId(@JvmField val messageResId: Int) : CardEvent() {
    /**
     * messageId is just a second name for messageResId; only messageResId counts in equals,
     * hashCode and copy.
     */
    val messageId: Int get() = messageResId
}
