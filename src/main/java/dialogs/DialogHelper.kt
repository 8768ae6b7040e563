// Written from its caller (app/ui/MultiActionLambda kind 18: the confirmation of an offer that needs validation): the
// action dialog of BaseFragment, its texts and icon as given; the returned event carries the button tapped.
package dialogs

import app.main.SingleLiveEvent
import app.ui2.BaseFragment

object DialogHelper {
    /**
     * Passes every argument unchanged to BaseFragment's action dialog. The returned event is that
     * dialog's own, and the caller observes it to learn which button was tapped.
     */
    fun showConfirmation(
        fragment: BaseFragment<*, *>, title: String?, text: String?, primaryActionText: String?, secondaryActionText: String?,
        icon: Int, withIgnoreButton: Boolean, mask: Int,
    ): SingleLiveEvent<*> = BaseFragment.`showActionDialog$default`(fragment, title, text, primaryActionText, secondaryActionText, icon, withIgnoreButton, mask)
}
