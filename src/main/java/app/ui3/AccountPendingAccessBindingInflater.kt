/*
 * Inflates the pending-access layout and builds its binding, failing fast when the layout lacks
 * any of sixteen required views. The views are looked up one after another, each lookup nested
 * inside the success of the one before. missingId is moved to the next id just before each lookup,
 * so when the chain breaks it holds the id of the first absent view. Only six of the found views,
 * with the root, go into the binding; the rest only have to exist. A missing view ends in a
 * NullPointerException that names that view's resource.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.AccountPendingAccessBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.phoneNumber.PhoneNumberView

/**
 * Being a Function3 of (inflater, parent, attach flag), it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) -> AccountPendingAccessBinding factory is expected.
 */
object AccountPendingAccessBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, AccountPendingAccessBinding> {
    /**
     * Returns a binding only when every required view is present; otherwise it throws, so callers
     * never receive a binding with null views.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountPendingAccessBinding {
        // Inflating with attachToRoot false lets the parent, when given, supply layout parameters
        // while the view stays unattached; with true, inflate would return the parent instead of
        // the layout root, so attaching is done separately below.
        val root = inflater.inflate(R.layout.fragment_account_pending_access, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent true throws here, before any lookup runs.
            parent!!.addView(root)
        }
        // id of the first required view that could not be found
        var missingId = R.id.fragmentPendingAccessAccountAcceptBt
        val submitPhoneCodeButton =
            ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentPendingAccessAccountAcceptBt)
        // Example: if every view down to the phone label exists but
        // fragmentPendingAccessAccountPhoneSubLabel does not, missingId was set to that id just
        // before its lookup, the null check fails, every later if is skipped and the throw below
        // names fragmentPendingAccessAccountPhoneSubLabel.
        if (submitPhoneCodeButton != null) {
            missingId = R.id.fragmentPendingAccessAccountBottomGuideline
            val bottomGuideline =
                ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentPendingAccessAccountBottomGuideline)
            if (bottomGuideline != null) {
                missingId = R.id.fragmentPendingAccessAccountLeftGuideline
                val leftGuideline =
                    ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentPendingAccessAccountLeftGuideline)
                if (leftGuideline != null) {
                    missingId = R.id.fragmentPendingAccessAccountPhoneLabel
                    val phoneLabel =
                        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPendingAccessAccountPhoneLabel)
                    if (phoneLabel != null) {
                        missingId = R.id.fragmentPendingAccessAccountPhoneNumberContainer
                        val phoneNumberContainer =
                            ViewBindings.findChildViewById<Group>(root, R.id.fragmentPendingAccessAccountPhoneNumberContainer)
                        if (phoneNumberContainer != null) {
                            missingId = R.id.fragmentPendingAccessAccountPhoneSubLabel
                            val phoneSubLabel =
                                ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPendingAccessAccountPhoneSubLabel)
                            if (phoneSubLabel != null) {
                                missingId = R.id.fragmentPendingAccessAccountPhoneView
                                val phoneNumberView =
                                    ViewBindings.findChildViewById<PhoneNumberView>(root, R.id.fragmentPendingAccessAccountPhoneView)
                                if (phoneNumberView != null) {
                                    missingId = R.id.fragmentPendingAccessAccountRightGuideline
                                    val rightGuideline =
                                        ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentPendingAccessAccountRightGuideline)
                                    if (rightGuideline != null) {
                                        missingId = R.id.fragmentPendingAccessAccountSignOutBt
                                        val signOutBt =
                                            ViewBindings.findChildViewById<AppCompatButton>(root, R.id.fragmentPendingAccessAccountSignOutBt)
                                        if (signOutBt != null) {
                                            missingId = R.id.fragmentPendingAccessAccountTermsLabel
                                            val termsLabel =
                                                ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPendingAccessAccountTermsLabel)
                                            if (termsLabel != null) {
                                                missingId = R.id.fragmentPendingAccessAccountTermsRV
                                                val termsRV =
                                                    ViewBindings.findChildViewById<RecyclerView>(root, R.id.fragmentPendingAccessAccountTermsRV)
                                                if (termsRV != null) {
                                                    missingId = R.id.fragmentPendingAccessAccountTermsSubLabel
                                                    val termsSubLabel =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPendingAccessAccountTermsSubLabel)
                                                    if (termsSubLabel != null) {
                                                        missingId = R.id.fragmentPendingAccessAccountTermsTitleContainer
                                                        val termsTitleContainer = ViewBindings.findChildViewById<Group>(
                                                            root,
                                                            R.id.fragmentPendingAccessAccountTermsTitleContainer
                                                        )
                                                        if (termsTitleContainer != null) {
                                                            missingId = R.id.fragmentPendingAccessAccountTitle
                                                            val title =
                                                                ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.fragmentPendingAccessAccountTitle)
                                                            if (title != null) {
                                                                missingId = R.id.fragmentPendingAccessAccountTopGuideline
                                                                val topGuideline =
                                                                    ViewBindings.findChildViewById<Guideline>(root, R.id.fragmentPendingAccessAccountTopGuideline)
                                                                if (topGuideline != null) {
                                                                    missingId = R.id.fragmentPendingAccessProgressBar
                                                                    val progressBar =
                                                                        ViewBindings.findChildViewById<ProgressBar>(root, R.id.fragmentPendingAccessProgressBar)
                                                                    // The progress bar is the last required view, and it
                                                                    // too is not kept in the binding.
                                                                    if (progressBar != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // The argument order must match the binding's
                                                                        // constructor; the guidelines, labels and progress
                                                                        // bar are checked but left out. The cast throws
                                                                        // ClassCastException, not the missing-view
                                                                        // exception, if the layout's root is not a
                                                                        // ConstraintLayout.
                                                                        return AccountPendingAccessBinding(
                                                                            root as ConstraintLayout,
                                                                            submitPhoneCodeButton,
                                                                            phoneNumberContainer,
                                                                            phoneNumberView,
                                                                            signOutBt,
                                                                            termsRV,
                                                                            termsTitleContainer
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the numeric id into its
        // full resource name in the package:id/entry form, so the message shows the view's name
        // rather than a number; by this point the view was already inflated and, if asked, added
        // to the parent.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(
                    missingId
                )
            )
        )
    }
}
