/*
 * Serves the sign-up fragment as both a text watcher and an event observer, selected by kind.
 * Kinds 0 and 1 receive edited text, store it in the view model as password or email, and then
 * call createPresenter. Any other kind treats the value as a sign-up UI event. It then updates the
 * terms list, loading state, input fields, messages or navigation, or opens a URL, a PDF or a
 * document save.
 */
package app.ui3

import android.text.Editable
import app.binding3.SignupBinding
import app.ui.event.CheckboxChanged
import app.ui.event.DisplayLoading2
import app.ui.event.NavigateToCheckEmail
import app.ui.event.OpenPdf2
import app.ui.event.OpenUrlEvent
import app.ui.event.PrefillFields
import app.ui.event.ShowMessageRes
import app.ui.event.TermsLoaded
import app.ui2.BaseFragment
import com.draririo.ev.msp.fragments.SignUpFragment
import com.draririo.ev.msp.slms.R

class SignUpFragmentObserver(val fragment: SignUpFragment, val kind: Int) : (Any?) -> Unit {

    /**
     * Only kind 0 writes the password; every other kind writes the email. A null editable stores
     * null, and createPresenter runs after each change.
     */
    fun setText(editable: Editable?) {
        when (kind) {
            0 -> {
                fragment.createViewModel().password = editable?.toString()
                fragment.createPresenter()
            }

            else -> {
                fragment.createViewModel().email = editable?.toString()
                fragment.createPresenter()
            }

        }
    }

    override fun invoke(p1: Any?) {

        // Both text kinds return early, so text changes never reach the event matching below.
        if (kind == 0) {
            setText(p1 as Editable?)
            return
        }

        if (kind == 1) {
            setText(p1 as Editable?)
            return
        }

        // Values that match no branch, including null, are ignored.
        val uiEvent = p1
        when {
            // ---------------------------------------------
            // CheckboxChanged → refresh that terms row
            // ---------------------------------------------

            uiEvent is CheckboxChanged -> {
                val index: Int = uiEvent.index
                // Rebinds only the changed row and passes false as the change payload; nothing
                // happens while termsAdapter is null.
                fragment.termsAdapter?.notifyItemChanged(index, false)
            }

            // ---------------------------------------------
            // Loading
            // ---------------------------------------------
            uiEvent is DisplayLoading2 ->
                BaseFragment.setLoadingState(fragment, uiEvent.isLoading)

            // ---------------------------------------------
            // Navigation → move to CheckEmail screen
            // ---------------------------------------------
            uiEvent is NavigateToCheckEmail ->
                (fragment.`navigator$delegate`.value as androidx.navigation.NavController).navigate(
                    R.id.action_signupFragment_to_checkEmailFragment,
                    null,
                    null
                )

            // ---------------------------------------------
            // PrefillFields → email + phone
            // ---------------------------------------------
            uiEvent is PrefillFields -> {
                // The binding is fetched and cast to SignupBinding for each field, and the fields
                // filled are email and password.
                val email = uiEvent.email

                (fragment.getViewBinding() as SignupBinding)
                    .emailAddressInputForm.setInputValue(email)

                (fragment.getViewBinding() as SignupBinding)
                    .passwordForm.setInputValue(uiEvent.password)

            }

            // ---------------------------------------------
            // Error / info message
            // ---------------------------------------------
            uiEvent is ShowMessageRes ->
                uiEvent.messageRes?.let { fragment.showMessage(it.toInt()) }

            // ---------------------------------------------
            // Open URL
            // ---------------------------------------------
            uiEvent is OpenUrlEvent ->
                fragment.openUrl(uiEvent.url)

            // ---------------------------------------------
            // Open PDF
            // ---------------------------------------------
            uiEvent is OpenPdf2 ->
                fragment.openPdf(uiEvent.pdfUri)

            // The term's document came back (FetchCardCoroutine): the user picks where to save it, then onUriReceived opens it.
            uiEvent is app.ui.event.Base64Document -> {
                BaseFragment.setLoadingState(fragment, false)
                // Loading is cleared before the save prompt; a document with a null filename is
                // offered as terms.pdf.
                fragment.createDocument(uiEvent.filename ?: "terms.pdf")
            }

            // ---------------------------------------------
            // Terms loaded → load into adapter
            // ---------------------------------------------
            uiEvent is TermsLoaded -> {
                val items = uiEvent.terms
                // A null termsAdapter drops the loaded terms.
                fragment.termsAdapter?.setTerms(items)
            }
        }
    }
}
