/*
 * Runs the HelpFragment callbacks chosen by kind. Kind 0 returns a ParametersHolder whose only
 * value is the fragment's context, and every other kind performs an action and returns Unit. Kinds
 * 2 to 4 post a ContactEmail or OpenWebsite event to the view model's state. Any kind outside 0 to
 * 4 shows the web form redirection dialog and routes its answer to HelpUiEventHandler of kind 1.
 */
package app.settings.help

import app.binding3.FragmentHelpViewPagerBinding
import app.ui.event.ContactEmail
import app.ui.event.OpenWebsite
import app.ui3.FunctionObserver
import com.draririo.ev.msp.fragments.settings.HelpFragment
import com.draririo.ev.msp.slms.R
import app.di3.ParametersHolder

/**
 * Callbacks of [HelpFragment]: [kind] 0 builds the view-model parameters, the other kinds run [invokeAction].
 */
class HelpFragmentAction(
    val fragment: HelpFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        if (kind == 0) {
            // requireContext throws when the fragment is not attached, so this must run while it
            // is.
            return ParametersHolder(arrayOf<Any?>(fragment.requireContext()).toMutableList())
        }
        invokeAction()
        return Unit
    }

    fun invokeAction() {
        when (kind) {
            1 -> {
                // The phone button's displayed text is passed to openUrl unchanged as the URL.
                // viewBinding must be a FragmentHelpViewPagerBinding, or the cast throws.
                openUrl(
                    fragment,
                    url =
                        (fragment.viewBinding as FragmentHelpViewPagerBinding).phoneBt.text.toString(),
                )
            }
            2 -> {
                // A single view model supplies both the user id and the app information placed in
                // the ContactEmail.
                val v = fragment.createViewModel()
                v.state.setValue(
                    ContactEmail(
                        v.userIdProvider.getUserId(),
                        v.appInformation,
                    ),
                )
            }
            // Kinds 3 and 4 post the same OpenWebsite event.
            3 -> fragment.createViewModel().state.setValue(OpenWebsite)
            4 -> fragment.createViewModel().state.setValue(OpenWebsite)
            else -> {
                val dialog =
                    fragment.showActionDialog(
                        title = fragment.resources.getString(R.string.dialog_offers_validation_title),
                        message = fragment.resources.getString(R.string.redirection_to_web_form),
                        btnPrimary = fragment.resources.getString(R.string.fragment_sign_up_submit_bt),
                        btnSecondary = fragment.resources.getString(R.string.cancel_btn),
                        iconRes = R.drawable.ic_redirection,
                    )
                // Observing with the view lifecycle owner stops delivery of the dialog answer once
                // the fragment's view is destroyed.
                dialog.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(29, HelpUiEventHandler(fragment, 1)),
                )
            }
        }
    }
}
