/*
 * Inflates the sign-up layout and builds a SignupBinding from its ConstraintLayout root, the email
 * and password form views, the submit button and the terms list. The required-field subtitle and
 * both guidelines are checked but not kept. Seven lookups run in a fixed order, and the first that
 * finds nothing is reported by resource name in a NullPointerException.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding3.SignupBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.InputFormView
import com.draririo.ev.msp.views.PasswordInputFormView

object SignupBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SignupBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): SignupBinding {
    // Attach is false here so inflate returns the layout root; the root is added to the parent
    // below when asked.
    val root = inflater.inflate(R.layout.fragment_signup, parent, false)
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent!!.addView(root)
    }
    // id of the view being looked up, reported when it is missing
    var missingId = R.id.fragmentSignUpEmailAddress
    val emailAddress = ViewBindings.findChildViewById<InputFormView>(root, R.id.fragmentSignUpEmailAddress)
    if (emailAddress != null) {
      missingId = R.id.fragmentSignUpFieldRequiredSubtitle
      if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentSignUpFieldRequiredSubtitle) != null) {
        missingId = R.id.fragmentSignUpLeftGuideline
        if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentSignUpLeftGuideline) != null) {
          // Example: with the email field, subtitle and left guideline present but no password
          // view, the message names fragmentSignUpPassword.
          missingId = R.id.fragmentSignUpPassword
          val password = ViewBindings.findChildViewById<PasswordInputFormView>(root, R.id.fragmentSignUpPassword)
          if (password != null) {
            missingId = R.id.fragmentSignUpRightGuideline
            if (ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentSignUpRightGuideline) != null) {
              missingId = R.id.fragmentSignUpSubmitBt
              val submitButton = ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentSignUpSubmitBt)
              if (submitButton != null) {
                missingId = R.id.fragmentSignUpTermsRV
                val terms = ViewBindings.findChildViewById<RecyclerView>(root, R.id.fragmentSignUpTermsRV)
                if (terms != null) {
                  // Reached only after all seven lookups succeed; the cast needs a
                  // ConstraintLayout root.
                  return SignupBinding(root as ConstraintLayout, emailAddress, password, submitButton, terms)
                }
              }
            }
          }
        }
      }
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
