/*
 * Sends a view event for the held task and action through the owner's koinLazy value. collect
 * casts that value to ViewEventTracker and fails if it is another type.
 */
package app.ui2

import app.account.ViewEventTracker
import app.auth.AuthAction
import app.auth.CardInfoFetchTask

class StateCollector(private val owner : BaseViewModel,
                        private val store : CardInfoFetchTask,
                        private val source : AuthAction) {

    suspend fun collect() {
        (this.owner.koinLazy.value as ViewEventTracker).sendViewEvent(this.store, this.source)
    }

}
