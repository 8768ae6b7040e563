// Written from its callers (ResultCollector2 and ResultCollector6 post a failure's message as a string resource id).
package app.ui.event

data class DisplayErrorMessageResId(@JvmField val messageResId: Int)
