/*
 * Builds a FragmentLoginBinding from the fragment_login layout. invoke inflates the layout,
 * attaches it to the parent if asked, and resolves each required child ID through
 * requireChildView. Only then does it build the binding around the ConstraintLayout root, so a
 * missing ID or a root of another type fails inside invoke.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding3.FragmentLoginBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.InputFormView
import com.draririo.ev.msp.views.TextWithLinks

object LoginBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLoginBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLoginBinding {
        // Inflated detached so the layout root itself is returned; a non-null parent only
        // contributes layout parameters here.
        val view = layoutInflater.inflate(R.layout.fragment_login, parent, false)
        // A null parent with attachToParent true throws from the !! before any lookup runs.
        if (attachToParent) {
            parent!!.addView(view)
        }

        // The generic lookup also checks the Guideline, InputFormView and TextWithLinks types; the
        // first missing ID in this order is the one named in the exception.
        val appIcon : AppCompatImageView = requireChildView(view, R.id.fragmentLoginAppIcon)
        val emailAddress : InputFormView = requireChildView(view, R.id.fragmentLoginEmailAddress)
        val errorMessage : AppCompatTextView = requireChildView(view, R.id.fragmentLoginErrorMessage)
        val leftGuideline : Guideline = requireChildView(view, R.id.fragmentLoginLeftGuideline)
        val password : InputFormView = requireChildView(view, R.id.fragmentLoginPassword)
        val passwordForgotten : AppCompatButton = requireChildView(view, R.id.fragmentLoginPasswordForgotten)
        val rightGuideline : Guideline = requireChildView(view, R.id.fragmentLoginRightGuideline)
        val saveEmailCheckbox: AppCompatCheckBox = requireChildView(view, R.id.fragmentLoginSaveEmailCheckBox)
        val saveEmailLabel : TextWithLinks = requireChildView(view, R.id.fragmentLoginSaveEmailLabel)
        val signInBt : AppCompatButton = requireChildView(view, R.id.fragmentLoginSignInBt)
        // Binding field names differ from the locals: saveEmail receives the checkbox and signIn
        // the sign-in button.
        return FragmentLoginBinding(
            rootView = view as ConstraintLayout,
            emailAddress = emailAddress,
            errorMessage = errorMessage,
            password = password,
            passwordForgotten = passwordForgotten,
            saveEmail = saveEmailCheckbox,
            signIn = signInBt
        )
    }

    // Looks up a required child view and fails with its resource name when it is absent.
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

}
